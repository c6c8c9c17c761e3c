/*
 * Starts a grading server process over a temporary uploads folder once for the class, together
 * with a Swing timer that answers every dialog the suites open. Each test launches one suite
 * through StartValidation.main, drives the window where increment 1 needs it, then parses the XML
 * assessment file PromptValidatorTest.savedFile finds for the suite's prefix. It checks that
 * file's first group name, the number of groups and a sumInvalid of 0. Suites that ask questions
 * on the console read answers from a replaced System.in, which is put back afterwards. All tests
 * share one static list of the dialog messages seen.
 */
package fr.uv1.tests.validation;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import fr.uv1.bettingServices.Betting;
import fr.uv1.bettingServices.BettingSoft;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.Person;
import selnotia.SelnoTiaApp;
import selnotia.model.GradingServerTest;
import selnotia.model.PromptValidatorTest;

/**
 * The validation program started as StartValidation starts it, in its window (a display is
 * needed: the tests are skipped without one), against BettingSoft and the grading server's
 * stand-in. Every dialog is answered Yes (or OK) and its message kept, so each suite must end
 * with no invalid result.
 */
public class ValidationProgramTest {
	/**
	 * Synchronized because the timer adds from the event thread while the tests read from the
	 * JUnit thread.
	 */
	private static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	private static Process server;
	private static File uploads;
	private static Timer responder;

	@BeforeClass
	public static void start() throws Exception {
		// Without a display the assumption fails and every test is skipped; server then stays
		// null, which stop relies on.
		Assume.assumeFalse("the validator's window needs a display", GraphicsEnvironment.isHeadless());
		uploads = Files.createTempDirectory("uploads").toFile();
		server = GradingServerTest.startServer(uploads);
		// A dialog is answered at the tick after the one that sees it, once the thread that showed
		// it waits on it.
		Set<Window> seen = new HashSet<Window>();
		responder = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && !seen.add(w)) {
					// The content pane's first component is taken to be a JOptionPane; setting its
					// value to YES_OPTION closes the dialog, which also serves as OK for plain
					// messages.
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					messages.add(pane.getMessage().toString());
					pane.setValue(JOptionPane.YES_OPTION);
				}
			}
		});
		responder.start();
	}

	@AfterClass
	public static void stop() {
		// server is null when the class was skipped, in which case the timer was never created
		// either.
		if (server != null) {
			responder.stop();
			server.destroy();
		}
	}

	/**
	 * Depth-first search returning the first match in component order; with text null any
	 * component of the type matches, otherwise the component is cast to AbstractButton to compare
	 * its text.
	 */
	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static AbstractButton button(String text) {
		// Searches only the main frame, so buttons in dialogs are never found.
		return find(SelnoTiaApp.getApplication().getMainFrame(), AbstractButton.class, text);
	}

	/** Types the teacher's login and the password in the window, then presses Connect. */
	private static void connect(String password) throws Exception {
		Container frame = SelnoTiaApp.getApplication().getMainFrame();
		// The edits and the click run on the event thread, and doClick calls the listeners before
		// invokeAndWait returns; any dialog they open is answered by the timer, so the call does
		// not hang.
		SwingUtilities.invokeAndWait(() -> {
			// JPasswordField is a JTextField too, so this picks the login only because the login
			// field comes first in the panel.
			find(frame, JTextField.class, null).setText("teacher");
			find(frame, JPasswordField.class, null).setText(password);
			button("Connect").doClick();
		});
	}

	/** The assessment file saved last under the prefix, whose first group is the one named. */
	private static Element saved(String prefix, String firstGroup, int groups) throws Exception {
		Element validation = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(PromptValidatorTest.savedFile(prefix)).getDocumentElement();
		NodeList assessments = validation.getElementsByTagName("assessment");
		Assert.assertEquals(firstGroup, ((Element) assessments.item(0)).getAttribute("name"));
		// The group count confirms that every group was saved, and sumInvalid of 0 means that no
		// result was invalid.
		Assert.assertEquals(groups, assessments.getLength());
		Assert.assertEquals("0", validation.getAttribute("sumInvalid"));
		return validation;
	}

	/** The birth dates, as dd-MM-yyyy, of the persons in the betting's a_compet. */
	private static List<String> birthDates(Betting betting) throws Exception {
		List<String> dates = new ArrayList<String>();
		for (Competitor c : betting.listCompetitors("a_compet")) {
			// Each competitor is cast to Person, so a_compet must hold only persons.
			dates.add(new SimpleDateFormat("dd-MM-yyyy").format(((Person) c).getBorndate().getTime()));
		}
		return dates;
	}

	private static void runWithConsole(String answers, String suite) {
		InputStream stdin = System.in;
		// The suite reads its console answers from this text; the original stream is restored even
		// if the suite throws.
		System.setIn(new ByteArrayInputStream(answers.getBytes()));
		try {
			StartValidation.main(new String[] { suite });
		} finally {
			System.setIn(stdin);
		}
	}

	@Test
	public void testFirstIncrementStartsAfterConnect() throws Exception {
		// Increment 1 only runs once signed in and Start is pressed; the saved file must then also
		// be in the server's uploads folder.
		StartValidation.main(new String[] { "1" });
		connect("secret");
		SwingUtilities.invokeAndWait(() -> button("Start").doClick());
		saved("G1B1_I1_", "Enregistrer joueur avec paramètres non instanciés", 29);
		Assert.assertTrue(new File(uploads, PromptValidatorTest.savedFile("G1B1_I1_").getName()).exists());
	}

	@Test
	public void testSecondIncrement() throws Exception {
		// This suite runs while it is created, so its file exists as soon as main returns.
		StartValidation.main(new String[] { "2" });
		saved("Unknow_I1_", "créditer avec des paramètres non instanciés", 24);
	}

	@Test
	public void testThirdIncrement() throws Exception {
		StartValidation.main(new String[] { "3" });
		saved("Unknow_I1_", "Parier vainqueur avec des paramètres non instanciés", 32);
		// The persons the last group stores are born on the dates its checks state.
		Assert.assertEquals(Arrays.asList("13-12-1984", "13-12-1983", "13-05-1982"),
				birthDates(ThirdIncrementValidationTests.getIncrement().getBetting()));
	}

	@Test
	public void testAddCompetitorSuite() throws Exception {
		runWithConsole("y y", "addCompetitor");
		saved("Unknow_I1_", "Ajouter compétiteur avec des paramètres non instanciés", 8);
		// The persons the suite stores are born on the dates its checks state.
		BettingSoft betting = new BettingSoft("gestionnaire1");
		InputStream stdin = System.in;
		System.setIn(new ByteArrayInputStream("y n".getBytes()));
		try {
			new AddCompetitorValidationTests() {
				public Betting plugToBetting() { return betting; }
				public String getManagerPassword() { return "gestionnaire1"; }
				public Enum<?>[] getListTest() { return null; }
				public void launch() { }
				public void launch(Enum<?> test) { }
			};
		} finally {
			System.setIn(stdin);
		}
		Assert.assertEquals(Arrays.asList("13-12-1984", "13-12-1983", "13-12-1983"), birthDates(betting));
	}

	@Test
	public void testDeleteCompetitorSuite() throws Exception {
		runWithConsole("y y", "deleteCompetitor");
		saved("Unknow_I1_", "Supprimer compétiteur avec des paramètres non instanciés", 8);
	}

	@Test
	public void testConnectSaveAndSend() throws Exception {
		StartValidation.main(new String[] { "1" });
		// An empty and then a wrong password each raise a dialog whose message the timer records,
		// and Start stays disabled.
		connect("");
		Assert.assertTrue(messages.contains("The password cannot be empty."));
		connect("wrong");
		Assert.assertTrue(messages.contains("The login or/and password is not valid."));
		Assert.assertFalse(button("Start").isEnabled());
		// Only after secret is accepted do Save and Send become enabled.
		connect("secret");
		Assert.assertTrue(button("Save").isEnabled() && button("Send").isEnabled());
		SwingUtilities.invokeAndWait(() -> button("Save").doClick());
		// Saving before any group has run writes one assessment named Default.
		File file = PromptValidatorTest.savedFile("Unknow_I1_");
		Assert.assertEquals("Default", ((Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(file).getDocumentElement().getElementsByTagName("assessment").item(0)).getAttribute("name"));
		SwingUtilities.invokeAndWait(() -> button("Send").doClick());
		// Send puts the saved file, under the same name, into the server's uploads folder.
		Assert.assertTrue(new File(uploads, file.getName()).exists());
	}
}
