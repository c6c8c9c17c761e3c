package selnotia.model;

/**
 * Defines a validation test whose results are confirmed by the user.
 */
public interface ValidationTest {
    
    
    /**
     * Launches the default sequence of tests.
     */
    public void launch();
    
    /**
     * Launches the selected test.
     * @param selectedTest the test to launch
     */
    public void launch(Enum<?> selectedTest);
    
    /**
     * Gets the list of available tests.
     * @return  test list or null
     */
    public Enum<?>[] getListTest();
    
}
