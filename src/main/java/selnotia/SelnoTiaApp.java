package selnotia;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The validator's application: one window whose main view is a PromptValidatorView.
 */
public class SelnoTiaApp extends SingleFrameApplication {

    private PromptValidatorView promptValidatorView;

    @Override
    protected void startup() {
        promptValidatorView = new PromptValidatorView(this);
        show(promptValidatorView);
    }

    /**
     * @return the running instance of the application
     */
    public static SelnoTiaApp getApplication() {
        return Application.getInstance(SelnoTiaApp.class);
    }

    public PromptValidatorView getPromptValidatorView() {
        return promptValidatorView;
    }
}
