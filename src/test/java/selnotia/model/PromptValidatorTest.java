/*
 * Feeds PromptValidator its console input by swapping System.in for a byte stream before
 * construction, then checks the XML assessment file that it writes to the working directory.
 * GradingServerTest reuses console and savedFile.
 */
package selnotia.model;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * PromptValidator on the console: its answers come from the given standard input, and its
 * assessment file is written in the working directory.
 */
public class PromptValidatorTest {
    /**
     * JUnit creates a new instance for each test, so this holds the input that was in place before
     * that test swapped it.
     */
    private final InputStream stdin = System.in;

    @After
    public void restoreStdin() {
        System.setIn(stdin);
    }

    /** A console validator whose login, password, increment, group and answers are given. */
    static PromptValidator console(String input) {
        // Must be set before the constructor so the validator reads these tokens and not the real
        // console.
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        return new PromptValidator(new Object());
    }

    /** The newest assessment file of the group and increment. */
    public static File savedFile(String prefix) {
        File newest = null;
        for (File f : new File(".").getAbsoluteFile().listFiles()) {
            // Newest means the greatest name in lexical order; for example, G1B2_I2_b beats
            // G1B2_I2_a. The result is null when no name has the prefix.
            if (f.getName().startsWith(prefix) && (newest == null || f.getName().compareTo(newest.getName()) > 0)) {
                newest = f;
            }
        }
        return newest;
    }

    private static String texts(Element parent, String name) {
        StringBuilder sb = new StringBuilder();
        // Takes the first descendant with that name, so a missing one throws. Then it collects
        // that element's test children in document order, each text followed by ';'.
        NodeList tests = ((Element) parent.getElementsByTagName(name).item(0)).getElementsByTagName("test");
        for (int i = 0; i < tests.getLength(); i++) {
            sb.append(tests.item(i).getTextContent()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void testConsoleAnswersAndAssessmentFile() throws Exception {
        // 7 and oui are no answers and are asked again.
        PromptValidator validator = console("teacher secret 2 G1B2 1 0 7 oui 1 1");
        // The login, password, increment and group tokens are already consumed, so the answers are
        // 1, 0, then 1 after the rejected 7 and oui, leaving the last 1 for askQuestion.
        validator.checkValidation(1, "first");
        validator.checkValidation(2, "second");
        validator.checkValidation(3, "third");
        Assert.assertTrue(validator.askQuestion("again?"));
        validator.addErrorDiagnostic("wrong");
        validator.saveAssessment("first group");
        validator.reset();
        validator.addValidDiagnostic("right");
        validator.saveAssessment("second group");

        Element validation = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(savedFile("G1B2_I2_")).getDocumentElement();
        Assert.assertEquals("G1B2", validation.getAttribute("group"));
        // The sums cover the whole file: Test 1, Test 3 and Diagnostic 1 are valid, and Test 2 and
        // Diagnostic 2 are invalid, so 3 + 2 = 5.
        Assert.assertEquals("3", validation.getAttribute("sumValid"));
        Assert.assertEquals("2", validation.getAttribute("sumInvalid"));
        Assert.assertEquals("5", validation.getAttribute("sumValidation"));
        NodeList assessments = validation.getElementsByTagName("assessment");
        Assert.assertEquals(2, assessments.getLength());
        Element first = (Element) assessments.item(0);
        Assert.assertEquals("first group", first.getAttribute("name"));
        Assert.assertEquals("Test 1 (first);Test 3 (third);", texts(first, "valid"));
        Assert.assertEquals("Test 2 (second);Diagnostic 2 (wrong);", texts(first, "invalid"));
        Element second = (Element) assessments.item(1);
        // After reset, diagnostic numbering starts again at 1.
        Assert.assertEquals("Diagnostic 1 (right);", texts(second, "valid"));
        Assert.assertEquals("0", second.getAttribute("invalid"));
    }
}
