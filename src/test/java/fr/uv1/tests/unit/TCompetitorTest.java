package fr.uv1.tests.unit;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.TCompetitor;

import org.junit.Assert;
import org.junit.Test;

/**
 * Classe de test pour la classe TCompetitor.
 *
 */
public class TCompetitorTest {
    /**
     * Le compétiteur à créer.
     */
    private Competitor competitor;

    /**
     * Test de l'excpetion liée à la création d'un compétiteur à null ou avec des caractères non alpha.
     * @throws BadParametersException
     */
    @Test(expected = BadParametersException.class)
    public void testNullTCompetitor() throws BadParametersException {
        // The test passes once any of these calls throws BadParametersException; a later call runs
        // only if the ones before it return normally.
        new TCompetitor(null);
        new TCompetitor(new String("i oikkk"));
        new TCompetitor(new String("ioik$"));
    }

    /**
     * Test de la création normale de compétiteur.
     * @throws BadParametersException
     */
    @Test()
    public void testTCompetitor() throws BadParametersException {
        // No assertion: the test passes as long as the constructor does not throw.
        competitor = new TCompetitor(new String("Barca"));
    }

    /**
     * Test de l'égalité entre deux compétiteurs.
     * @throws BadParametersException
     */
    @Test
    public void testEqualsTCompetitor() throws BadParametersException {
        competitor = new TCompetitor(new String("Barca"));
        // A separate String instance, so equality must come from the name's content, not shared
        // references.
        Competitor c2 = new TCompetitor(new String("Barca"));
        Assert.assertTrue(competitor.equals(c2));
        competitor = new TCompetitor(new String("Madrid"));
        Assert.assertFalse(competitor.equals(c2));
    }
}
