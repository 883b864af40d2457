// Stand-in for the Symantec itools AWT widget kit: written from the calls Melbelix makes.
package symantec.itools.awt;

import java.awt.Panel;

/** Used only as a field type. */
public class RadioButtonGroupPanel extends Panel {
}
