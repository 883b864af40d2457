// Stand-in for the mlsoft mct AWT widget kit: written from the calls Melbelix makes.
package mlsoft.mct;

/** Only created and handed to MlTree.setValues. */
public class MlResources {
}
