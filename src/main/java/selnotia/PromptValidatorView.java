/*
 * Builds the validator's Swing window as the view of a single-frame application: a two-row header
 * holding the sign-in fields, then the selection lists with the action buttons, above a scrolling
 * column of result lines. Another class supplies the lists' models, registers one listener for all
 * four buttons and reads the typed login, password and selections back through the getters. Start,
 * Save and Send are disabled at construction and stay so until setEnabled(true) is called; Connect
 * is not touched by setEnabled.
 */
package selnotia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main view of the validator: the teacher's login and password, the increment, group and test
 * choices, the Connect, Start, Save and Send buttons, and the results of the checks.
 */
public class PromptValidatorView extends FrameView {

    private final JTextField login = new JTextField(12);
    private final JPasswordField password = new JPasswordField(12);
    private final JComboBox incrementList = new JComboBox();
    private final JComboBox groupList = new JComboBox();
    private final JComboBox testList = new JComboBox();
    private final JButton connectButton = new JButton("Connect");
    private final JButton startButton = new JButton("Start");
    private final JButton saveButton = new JButton("Save");
    private final JButton sendButton = new JButton("Send");
    /**
     * Column that addTest appends to and clear empties; it sits in a scroll pane so long runs stay
     * reachable.
     */
    private final Box results = Box.createVerticalBox();

    /**
     * The panel built here becomes the view's component through setComponent.
     */
    public PromptValidatorView(SingleFrameApplication app) {
        super(app);

        JPanel account = new JPanel(new FlowLayout(FlowLayout.LEFT));
        account.add(new JLabel("Login"));
        account.add(login);
        account.add(new JLabel("Password"));
        account.add(password);
        account.add(connectButton);

        JPanel choices = new JPanel(new FlowLayout(FlowLayout.LEFT));
        choices.add(new JLabel("Increment"));
        choices.add(incrementList);
        choices.add(new JLabel("Group"));
        choices.add(groupList);
        choices.add(new JLabel("Test"));
        choices.add(testList);
        choices.add(startButton);
        choices.add(saveButton);
        choices.add(sendButton);

        // GridLayout(2, 1) gives the sign-in row and the choice row equal height.
        JPanel top = new JPanel(new GridLayout(2, 1));
        top.add(account);
        top.add(choices);

        JScrollPane scroll = new JScrollPane(results);
        // Size the results area asks for, 700 by 400 pixels.
        scroll.setPreferredSize(new Dimension(700, 400));

        JPanel main = new JPanel(new BorderLayout());
        main.add(top, BorderLayout.NORTH);
        main.add(scroll, BorderLayout.CENTER);
        setComponent(main);

        setEnabled(false);
    }

    public String getLogin() {
        return login.getText();
    }

    /**
     * Copies the field's characters into a new String on each call.
     */
    public String getPassword() {
        return new String(password.getPassword());
    }

    /**
     * Calls toString on the selection, so a list with nothing selected, for example before a model
     * is set, throws NullPointerException.
     */
    public String getIncrement() {
        return incrementList.getSelectedItem().toString();
    }

    public String getGroup() {
        return groupList.getSelectedItem().toString();
    }

    /**
     * Replacing the model replaces the items and the selection shown.
     */
    public void setIncrementList(ComboBoxModel model) {
        incrementList.setModel(model);
    }

    public void setGroupList(ComboBoxModel model) {
        groupList.setModel(model);
    }

    public void setTestList(ComboBoxModel model) {
        testList.setModel(model);
    }

    /**
     * Each button reports to the listener with its own action command.
     */
    public void addActionListener(ActionListener listener) {
        // Every call adds the listener to all four buttons, so registering the same listener twice
        // delivers each click twice.
        connectButton.addActionListener(listener);
        startButton.addActionListener(listener);
        saveButton.addActionListener(listener);
        sendButton.addActionListener(listener);
    }

    /**
     * Enables the controls that need a signed-in teacher.
     */
    public void setEnabled(boolean enabled) {
        startButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    /**
     * Adds a result line, green when valid and red when invalid.
     */
    public void addTest(String message, boolean valid) {
        JLabel line = new JLabel(message);
        // Valid lines use a darker green, (0, 128, 0); invalid ones use plain red.
        line.setForeground(valid ? new Color(0, 128, 0) : Color.RED);
        results.add(line);
        // revalidate lays the box out again so the new line gets a place and the scroll area
        // grows.
        results.revalidate();
    }

    public void clear() {
        results.removeAll();
        results.revalidate();
        // repaint is needed too, because after removing every line revalidate alone can leave the
        // old labels painted.
        results.repaint();
    }
}
