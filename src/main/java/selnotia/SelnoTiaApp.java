package selnotia;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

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
     * @return the running instance of the application. Off the event dispatch thread, the events
     * queued before the call run first, so that a launch already asked for has started.
     */
    public static SelnoTiaApp getApplication() {
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(() -> { });
            } catch (InterruptedException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
        return Application.getInstance(SelnoTiaApp.class);
    }

    public PromptValidatorView getPromptValidatorView() {
        return promptValidatorView;
    }
}
