package selnotia.model;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Console;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import selnotia.PromptValidatorView;
import selnotia.SelnoTiaApp;

/**
 * Used to assess whether the tested functions respond correctly. The user is
 * prompted to confirm whether each test result is valid.
 *
 */
public class PromptValidator implements ActionListener {

    /** Element that generates the test instruction and the expected results. */
    private ValidationTest validationTest;
    /** Print the message or display in window */
    private Object validatorClass;
    /** Used to scan the keyboard */
    private Scanner scanner;
    /** Stored all valid test result */
    private ArrayList<String> validTest = new ArrayList<String>();
    /** Stored all invalid test result */
    private ArrayList<String> invalidTest = new ArrayList<String>();
    /** Used to save the assessment in xml file and to send it to the server  */
    private ValidatorSerializer validatorSerializer;
    /** Set to true for automatic display on the validation View  */
    private boolean autoDisplay;
    /** Model of assessment list */
    private DefaultComboBoxModel comboBoxModelTest;

    /**
     * Constructor which takes the class containing the functions or the method
     * to test.
     * @param validatorClass the class instance to be tested.
     */
    public PromptValidator(Object validatorClass) {

        this.validatorClass = validatorClass;

        validatorSerializer = new ValidatorSerializer("Unknow", 1);

        if (validatorClass instanceof Component || validatorClass == null) {

            // Launch the application once, then retry until its view is available (no NullPointerException).
            boolean initialized;

            SelnoTiaApp.launch(SelnoTiaApp.class, null);
            do {
                try {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(PromptValidator.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    initView();
                    initialized = true;
                } catch (NullPointerException e) {
                    initialized = false;
                }
            } while (!initialized);

        } else {
            scanner = new Scanner(System.in);
            initValidatorSerialize();
        }

    }

    /**
     * Constructor without tested class. The application window is used to
     * display the messages.
     */
    public PromptValidator() {
        this(null);
    }

    /**
     * Add a wrong test result during a sequence of successful test
     * @param diagnostic the description of wrong test result
     */
    public void addErrorDiagnostic(String diagnostic) {
        addErrorDiagnostic(invalidTest.size() + 1, diagnostic);
    }
    
    /**
     * Add a wrong test result during a sequence of successful test
     * @param number the number in the sequence test
     * @param diagnostic the description of wrong test result
     */
    public void addErrorDiagnostic(int number, String diagnostic) {
         String message = "Diagnostic " + number + " ("+ diagnostic + ")";
        invalidTest.add(message);
        updateAssessmentView(message, false);
    }
    
    /**
     * Add a successful test result during a sequence of successful test
     * @param diagnostic the description of successful test result
     */
    public void addValidDiagnostic(String diagnostic) {
        addValidDiagnostic(validTest.size() + 1, diagnostic);
    }
    
    /**
     * Manually add a successful test result during a sequence of successful test
     * @param number the number in the sequence test
     * @param diagnostic the description of successful test result
     */
    public void addValidDiagnostic(int number, String diagnostic) {
        String message = "Diagnostic " + number + " ("+ diagnostic + ")";
        validTest.add(message);
        updateAssessmentView(message, true);
    }
     

    /**
     * tests value of the object attribute and compare it with the expected
     * value.
     * @param number the number of the test in scenario.
     * @param instruction the instruction to excute to obtain the value to
     * be tested.
     */
    public void checkValidation(int number, String instruction) {

        String message = "Test " + number + " (" + instruction + ")";

        if (check(number, instruction) == 1) {
            validTest.add(message);
            updateAssessmentView(message, true);
        } else {
            invalidTest.add(message);
            updateAssessmentView(message, false);
        }
    }

    /**
     * Display a message. If the Object class in a window the method use the method {@code
     * JOptionPane.showMessageDialog} otherwise uses System.out.println().
     * @param message the message to display.
     * @param messageType the type of message. It's a value of {@code
     * JOptionPane.ERROR_MESSAGE, JOptionPane.INFORMATION_MESSAGE,
     * JOptionPane.WARNING_MESSAGE, JOptionPane.QUESTION_MESSAGE,
     * JOptionPane.PLAIN_MESSAGE.}
     */
    public void displayMessage(String message, int messageType) {
        if (validatorClass instanceof Component) {
            JOptionPane.showMessageDialog((Component) validatorClass, message, "Message", messageType);

        } else {
            if(JOptionPane.ERROR_MESSAGE == messageType){
                System.err.println(message);
            } else {
                System.out.println(message);
            }
        }
    }

    /**
     * Ask a simple question. If the Object class in a window the method use the method
     * {@code JOptionPane.showConfirmDialog} otherwise uses System.out.println().
     * @param question  the message to display.
     * @return true for yes and false for no
     */
    public boolean askQuestion(String question) {
        if (validatorClass instanceof Component) {
            return JOptionPane.showConfirmDialog((Component) validatorClass,
                    question, "Question", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE) != 1;
        } else {
            System.out.println(question);
            return consoleAnswer() == 1;

        }
    }

    /**
     * Show assessement view. If the Object class in window a frame is display otherwise, uses
     * System.out.println()
     */
    public void showAssessement() {
        if (validatorClass instanceof Component) {
            showAssessementFrame();      
        } else {
            showAssessementConsole();
        }
    }
     private void updateAssessmentView(String message, boolean valid){
          if (isAutoDisplay() && validatorClass instanceof Component) {
                SelnoTiaApp.getApplication().getPromptValidatorView().addTest(message, valid);
            }
    }
    
    public void saveAssessment(String assessementName){
        validatorSerializer.buildAssessement(assessementName, validTest, invalidTest);
    }
    
    /**
     * Clear assessment view
     */
    public void reset(){
        validTest.clear();
        invalidTest.clear();
       if (validatorClass instanceof Component) {
              SelnoTiaApp.getApplication().getPromptValidatorView().clear();
        }
    }  
    
    /**
     * Clear assessement view and the model 
     */
    public void reinit() {
        reset();
        validatorSerializer.clear();
    }

    public void sendToServer() {
        try {
            validatorSerializer.sendValidation();
        } catch (IOException ex) {
            displayMessage(ex.getMessage(), JOptionPane.ERROR_MESSAGE);
        }
    }

    public boolean isAutoDisplay() {
        return autoDisplay;
    }

    public void setAutoDisplay(boolean autoDisplay) {
        this.autoDisplay = autoDisplay;
    }

    public ValidationTest getValidationTest() {
        return validationTest;
    }

    public void setValidationTest(ValidationTest validationTest) throws NullPointerException {


        if (validationTest == null) {
            throw new NullPointerException("The validation Test can not be null");
        }
        this.validationTest = validationTest;

        if (validatorClass instanceof Component) {

            if (getValidationTest().getListTest() != null) {
                comboBoxModelTest = new DefaultComboBoxModel(getValidationTest().getListTest());
            } else {
                comboBoxModelTest = new DefaultComboBoxModel();
            }
            comboBoxModelTest.insertElementAt("Default", 0);
            comboBoxModelTest.setSelectedItem("Default");

            SelnoTiaApp.getApplication().getPromptValidatorView().setTestList(comboBoxModelTest);
             

        }
            
    }

    /**
     * Init the increment lise, the group list and add the action listener from
     * main View
     */
    private void initView() {
        Vector<Integer> incrementVector = new Vector<Integer>(10);
        for (int i = 1; i <= 10; i++) {
            incrementVector.add(i);
        }

        ComboBoxModel comboBoxModel = new DefaultComboBoxModel(incrementVector);
        SelnoTiaApp.getApplication().getPromptValidatorView().setIncrementList(comboBoxModel);


        Vector<String> groupVector = new Vector<String>(25);
        for (int i = 1; i <= 5; i++) {
            for (int j = 1; j < 10; j++) {
                groupVector.add("G" + i + "B" + j);
            }
        }

        comboBoxModel = new DefaultComboBoxModel(groupVector);
        SelnoTiaApp.getApplication().getPromptValidatorView().setGroupList(comboBoxModel);

        SelnoTiaApp.getApplication().getPromptValidatorView().addActionListener(this);
        
        if(validatorClass == null){
            validatorClass = SelnoTiaApp.getApplication().getMainFrame();
        }
    }

    private void initValidatorSerialize() {
        System.out.println("init serializer");
        if (validatorClass instanceof Component) {

            validatorSerializer.setLogin(SelnoTiaApp.getApplication().getPromptValidatorView().getLogin());
            validatorSerializer.setPassword(SelnoTiaApp.getApplication().getPromptValidatorView().getPassword());

        } else {
            validatorSerializer.setLogin(consoleAnswer("Saisir le login enseignant:", "[a-zA-Z_]+"));
            validatorSerializer.setPassword(consoleAnswer("Saisir le mot de passe:", ".+"));
            validatorSerializer.setIncrement(Integer.parseInt(consoleAnswer("Saisir le numéro d'incrément:", "[1-9]")));
            validatorSerializer.setGroupName(consoleAnswer("Saisir le nom du groupe:", "G[1-9]B[1-9]"));
        }
    }

    private void updateValidatorSerialize() {
        System.out.println("update serializer");
        if (validatorClass instanceof Component) {

            validatorSerializer.setLogin(SelnoTiaApp.getApplication().getPromptValidatorView().getLogin());
            validatorSerializer.setPassword(SelnoTiaApp.getApplication().getPromptValidatorView().getPassword());
            validatorSerializer.setIncrement(Integer.parseInt(SelnoTiaApp.getApplication().getPromptValidatorView().getIncrement()));
            validatorSerializer.setGroupName(SelnoTiaApp.getApplication().getPromptValidatorView().getGroup());

        } else {
            validatorSerializer.setLogin(consoleAnswer("Saisir le login enseignant:", "[a-zA-Z_]+"));
            validatorSerializer.setPassword(consoleAnswer("Saisir le mot de passe:", ".+"));
            validatorSerializer.setIncrement(Integer.parseInt(consoleAnswer("Saisir le numéro d'incrément:", "[1-9]")));
            validatorSerializer.setGroupName(consoleAnswer("Saisir le nom du groupe:", "G[1-9]B[1-9]"));
        }
    }

    /**
     * Display the result of test in command line console
     */
    private void showAssessementConsole() {
        System.out.println("TEST VALIDEES: " + validTest.size());
        System.out.println("=============");
        for (String result: validTest) {
            System.out.println(result);
        }

        System.err.println("TEST NON VALIDEES: " + invalidTest.size());
        System.err.println("=================");
        for (String result: invalidTest) {
            System.err.println(result);
        }
    }

    /**
     * Display the result of test in Object windows
     */
    private void showAssessementFrame() {
         if (isAutoDisplay()) {
                return;
            }
            
            PromptValidatorView promptValidatorView = SelnoTiaApp.getApplication().getPromptValidatorView();

            
            for (String result: validTest) {
                promptValidatorView.addTest(result, true);
            }

            for (String result: invalidTest) {
                promptValidatorView.addTest(result, false);
            }
    }

    /**
     * checks value of the object attribute and compare it with the expected
     * value. Displays the instruction of the test on the screen and ask the user
     * if the test is valid or invalid.
     * @param instruction the instruction to excute to obtain the value to
     * be tested.
     * @return {@code 1} if the test is validated otherwise returned {@code 0}
     */
    private int check(final int number, final String instruction) {
        if (validatorClass instanceof Component) {
            return JOptionPane.showConfirmDialog((Component) validatorClass,
                    "La vérification n°" + number + " suivante est-elle valide :\n "
                    + instruction + "?", "Vérifcation validateur", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE) == 1 ? 0 : 1;

        
        } else {
            return consoleCheck(number, instruction);
        }
    }

    /**
     * checks value of the object attribute and compare it with the expected
     * value. Displays the instruction of the test on the screen and ask the user
     * if the test is valid or invalid.
     * @param instruction the instruction to excute to obtain the value to
     * be tested.
     * @return 1 if the test is validated 0 if the test is invalidated.
     */
    private int consoleCheck(final int number, final String instruction) {

        System.err.println("VERIFICATION VALIDATEUR");
        System.err.println("=======================");
        System.out.println("La vérification n°" + number + " suivante est-elle valide : "
                + instruction + "?)");
        return consoleAnswer();
    }

    private int consoleAnswer() {
        System.out.println("1 pour OK et 0 pour NO");
        int response = nextAnswer();
        while (response != 0 && response != 1) {
            System.err.println("Erreur de saisie. Tappez 1 si OK et 0 si NO");
            response = nextAnswer();
        }
        return response;
    }

    /** The next number typed, or -1 for a word that is not a number. */
    private int nextAnswer() {
        if (scanner.hasNextInt()) {
            return scanner.nextInt();
        }
        scanner.next();
        return -1;
    }

    private String consoleAnswer(String question, String pattern) {
        return consoleAnswer(question, pattern, false);
    }

    private String consoleAnswer(String question, String pattern, boolean hide) {

        if (hide) {
            char[] passwd = new char[0];
            Console cons;
            if ((cons = System.console()) != null
                    && (passwd = cons.readPassword("[%s]", "Password:")) != null) {
                Arrays.fill(passwd, ' ');
            }
            return new String(passwd);
        } else {
            System.out.println(question);
            boolean result = false;
            String response = "";
            while (!result) {
                try {
                    response = scanner.next(pattern);
                    result = true;
                } catch (Exception e) {
                    System.err.println("Erreur de saisie. La réponse doit respecter le pattern " + pattern);
                    scanner.nextLine();
                }

            }
            return response;
        }

    }

    public void actionPerformed(ActionEvent e) {
        try {
            if (e.getActionCommand().equals("Connect")) {
                initValidatorSerialize();
                boolean authentification = validatorSerializer.authentificate();
                SelnoTiaApp.getApplication().getPromptValidatorView().setEnabled(authentification);
                if (!authentification) {
                    displayMessage("The login or/and password is not valid.", JOptionPane.WARNING_MESSAGE);
                }
            }
            if (e.getActionCommand().equals("Save")) {
                try {
                    saveAssessment(comboBoxModelTest.getSelectedItem().toString());
                } catch (NullPointerException ex) {
                    displayMessage("release test before save.", JOptionPane.WARNING_MESSAGE);
                }
            }

            if (e.getActionCommand().equals("Send")) {
                updateValidatorSerialize();
                if (validatorSerializer.authentificate()) {
                    validatorSerializer.saveFile();
                    validatorSerializer.sendValidation();
                } else {
                    displayMessage("Can not send result to server. The login and/or password is invalid", JOptionPane.ERROR_MESSAGE);
                }
            }
            if (e.getActionCommand().equals("Start")) {
                    if(getValidationTest() != null){
                    updateValidatorSerialize();
                    if (validatorSerializer.authentificate()) {
                        if (comboBoxModelTest.getSelectedItem().toString().equals("Default")) {
                            getValidationTest().launch();
                        } else {
                            getValidationTest().launch((Enum) comboBoxModelTest.getSelectedItem());
                        }
                        SelnoTiaApp.getApplication().getPromptValidatorView().setEnabled(true);
                    }
                }


            }
        } catch (IOException ex) {
            displayMessage("Not found the server " + ex.getMessage() + ". Check the connection and reconnect!", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalArgumentException ex) {
            displayMessage(ex.getMessage(), JOptionPane.ERROR_MESSAGE);
        } catch (NullPointerException ex) {
            displayMessage(e.getActionCommand().equals("Send") ? "Save the assessment before send it." : String.valueOf(ex), JOptionPane.ERROR_MESSAGE);
        }
    }
}
