package melbelix;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;

/**
 * Common part of the dialogs that collect the arguments of one method: labelled fields in a
 * column, OK and Cancel, Enter and Escape. Like PredictiveUUIDialog, OK hides the dialog, calls
 * callMethod and disposes it; the modal flag is ignored.
 */
public abstract class MethodDialog extends Dialog
{
	private static final long serialVersionUID = 1L;

	MyTextArea trace;
	Choice objectCombo;
	Button okButton = new Button("OK");
	Button cancelButton = new Button("Cancel");
	/**
	 * Rows stack down from y 35, and every add moves this past the new row.
	 */
	private int nextY = 35;

	public MethodDialog(Frame parent, String title, MyTextArea traceWindow)
	{
		// Always non-modal; callers' modal flags never reach here.
		super(parent, false);
		// Closing the window reaches handleEvent as WINDOW_DESTROY through this listener and acts
		// as Cancel.
		addWindowListener(new HandleWinClose(this));
		trace = traceWindow;
		setTitle(title);
		setLayout(null);
		setBackground(Color.lightGray);
		setFont(new Font("Helvetica", Font.PLAIN, 11));
	}

	/** Collects the fields and calls the static helper of the frame. */
	abstract void callMethod();

	private void addRow(String label, Component field, int height)
	{
		Label l = new Label(label, Label.RIGHT);
		add(l);
		l.setBounds(10, nextY, 140, 20);
		add(field);
		// The label takes x 10 to 150 and the field x 155 to 335. A 20-high row moves nextY on by
		// 28.
		field.setBounds(155, nextY, 180, height);
		nextY += height + 8;
	}

	/** A combo of the names; with a "[null]" placeholder first when the value is optional. The last name is selected. */
	Choice addChoice(String label, String[] names, boolean optional)
	{
		Choice choice = new Choice();
		if (optional)
			choice.addItem("[null]");
		if (names != null)
			for (int i = 0; i < names.length; i++)
				choice.addItem(names[i]);
		// Optional combos with names preselect the last name, not "[null]". "[null]" is selected
		// only when there are no names.
		if (choice.getItemCount() > 0)
			choice.select(choice.getItemCount() - 1);
		addRow(label, choice, 20);
		return choice;
	}

	/** The disabled combo that shows the object the method is called on. */
	void addObject(String label, String objectName)
	{
		// A single name and no placeholder, so the object's name is the selection.
		objectCombo = addChoice(label, new String[] {objectName}, false);
		objectCombo.setEnabled(false);
	}

	/** The name in the object combo. */
	String objectName()
	{
		return objectCombo.getSelectedItem();
	}

	/** The object of the object combo if it is of the type, or null after a trace line when it is gone. */
	<T> T selectedObject(Class<T> type)
	{
		String name = objectName();
		Object obj = Database.getObject(name);
		// isInstance is false for null, so a vanished name and an object of another type both give
		// this trace and null.
		if (!type.isInstance(obj)) {
			trace.appendText(name + " was not found\n");
			return null;
		}
		return type.cast(obj);
	}

	TextField addText(String label, String text)
	{
		// A null text becomes an empty field.
		TextField field = new TextField(text == null ? "" : text);
		addRow(label, field, 20);
		return field;
	}

	Checkbox addCheckbox(String label, boolean state)
	{
		Checkbox box = new Checkbox(label, state);
		add(box);
		box.setBounds(155, nextY, 180, 20);
		// Checkboxes have no label column but advance 28 like a 20-high row.
		nextY += 28;
		return box;
	}

	/** One radio button per value, one under the other; the first one is selected. */
	CheckboxGroup addRadios(String label, String[] values)
	{
		CheckboxGroup group = new CheckboxGroup();
		Label l = new Label(label, Label.RIGHT);
		add(l);
		l.setBounds(10, nextY, 140, 20);
		for (int i = 0; i < values.length; i++) {
			Checkbox box = new Checkbox(values[i], group, i == 0);
			add(box);
			box.setBounds(155, nextY, 180, 20);
			nextY += 22;
		}
		// Radios are 22 apart with 6 after the group; three radios take 72.
		nextY += 6;
		return group;
	}

	/** The label of the selected radio button. */
	static String selected(CheckboxGroup group)
	{
		Checkbox box = group.getSelectedCheckbox();
		return (box == null) ? null : box.getLabel();
	}

	/** Places OK and Cancel under the fields and sizes the dialog; call it last in the constructor. */
	void addButtons()
	{
		add(okButton);
		okButton.setBounds(95, nextY + 5, 70, 24);
		add(cancelButton);
		cancelButton.setBounds(185, nextY + 5, 70, 24);
		// The height leaves room for the buttons and the frame. Object combo plus buttons: nextY
		// 35 becomes 63, giving 360 by 108.
		setSize(360, nextY + 45);
	}

	void okButton_Clicked()
	{
		// The dialog is hidden before callMethod runs and disposed after it, even when callMethod
		// returns early.
		setVisible(false);
		try {
			callMethod();
		}
		catch (NumberFormatException e) {
			// a number field (rate, options, durations, rings) that does not hold a number
			trace.appendText(getTitle() + ": caught NumberFormatException\n");
			trace.appendText("Message: " + e.getMessage() + "\n\n");
		}
		dispose();
	}

	void cancelButton_Clicked()
	{
		setVisible(false);
		dispose();
	}

	public void setVisible(boolean b)
	{
		// Each show or hide places the dialog 30 pixels right of and below the parent's corner.
		Rectangle bounds = getParent().getBounds();
		setLocation(bounds.x + 30, bounds.y + 30);
		super.setVisible(b);
	}

	public boolean handleEvent(Event event)
	{
		// WINDOW_DESTROY, e.g. from HandleWinClose, counts as Cancel.
		if (event.id == Event.WINDOW_DESTROY)
			cancelButton_Clicked();
		else if (event.target == okButton && event.id == Event.ACTION_EVENT)
			okButton_Clicked();
		else if (event.target == cancelButton && event.id == Event.ACTION_EVENT)
			cancelButton_Clicked();
		return super.handleEvent(event);
	}

	public boolean keyDown(Event event, int key)
	{
		// Only a key press counts. Other keys return false, so the focused field still gets them.
		if (event.id == Event.KEY_PRESS) {
			switch (key) {
				case Event.ENTER:
					okButton_Clicked();
					return true;
				case Event.ESCAPE:
					cancelButton_Clicked();
					return true;
			}
		}
		return false;
	}
}
