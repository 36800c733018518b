/*
 * Drives the properties window as a user would: it opens the window through the right-click menu
 * on a panel in a real frame, edits the Value column of its table and presses its buttons by name.
 * The tests check the table's contents and order, and that OK writes edited values to the
 * properties and customizes the component again. They also check that Cancel and Restore leave the
 * properties alone, and how editor and renderer classes named by a property are used or fall back
 * with a message dialog. Swing work goes through onEdt, and waiting happens on the test thread.
 */
package com.solrolin.epbprc.ui;

import static com.solrolin.epbprc.SwingTestSupport.find;
import static com.solrolin.epbprc.SwingTestSupport.onEdt;
import static com.solrolin.epbprc.SwingTestSupport.property;
import static com.solrolin.epbprc.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solrolin.epbprc.SwingTestSupport.BracketRenderer;
import com.solrolin.epbprc.SwingTestSupport.ClientPropertyExecutor;
import com.solrolin.epbprc.SwingTestSupport.MessageDialogCloser;
import com.solrolin.epbprc.SwingTestSupport.TextFieldEditor;
import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyCustomizer;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTable;
import org.junit.After;
import org.junit.Test;

public class PropertiesWindowTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own panel and its own
     * propertyA with value "va".
     */
    private final JPanel component = new JPanel();
    private final Property propertyA = property("a", "va", ClientPropertyExecutor.class.getName());

    @After
    public void disposeWindows() {
        // Disposes every window, so a window from one test is no longer showing and cannot be
        // found by waitFor in the next.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    /** Right-clicks the component in a frame and chooses "Edit Property", as a user would. */
    private PropertiesWindow openPropertiesWindow(Property... properties) throws Exception {
        // A HashSet gives no order, so the row order the tests check comes from the window, not
        // from here.
        final Set<Property> propertySet = new HashSet<Property>(Arrays.asList(properties));
        onEdt(new Callable<Void>() {
            @Override
            public Void call() {
                JFrame frame = new JFrame();
                frame.add(component);
                frame.setSize(300, 200);
                frame.setVisible(true);
                PropertyCustomizer.getInstance().enableEditingProperties(component, frame, propertySet);
                // A MOUSE_CLICKED event at (10, 10) with BUTTON3 and the popup-trigger flag set,
                // sent on the event dispatch thread.
                component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, true, MouseEvent.BUTTON3));
                return null;
            }
        });
        // Takes the first showing menu item; the asserts check that it belongs to the
        // customization popup and is the edit entry.
        final JMenuItem menuItem = waitFor(JMenuItem.class, null);
        assertTrue(menuItem.getParent() instanceof CustomizationPopupMenu);
        assertEquals("Edit Property", menuItem.getText());
        // Uses invokeLater rather than onEdt because the click opens a modal window, whose
        // setVisible does not return until it closes, so onEdt would wait on it and time out.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                menuItem.doClick();
            }
        });
        return waitFor(PropertiesWindow.class, null);
    }

    /** Types a value into a row's Value cell and confirms it; returns the editor used. */
    private static Component editValue(final JXTable table, final int row, final String value) throws Exception {
        return onEdt(new Callable<Component>() {
            @Override
            public Component call() {
                // Column 1 is the Value column. editCellAt starts the editor and stopCellEditing
                // commits its text to the table. The cast relies on both the default editor and
                // TextFieldEditor being JTextFields.
                table.editCellAt(row, 1);
                Component editor = table.getEditorComponent();
                ((JTextField) editor).setText(value);
                table.getCellEditor().stopCellEditing();
                return editor;
            }
        });
    }

    private static void click(Window window, String buttonName) throws Exception {
        // Buttons are found by component name, so the window's buttons must keep the names
        // "okButton", "cancelButton" and "restoreButton"; a name that is not found makes the click
        // fail the test.
        final JButton button = find(window, JButton.class, buttonName);
        onEdt(new Callable<Void>() {
            @Override
            public Void call() {
                button.doClick();
                return null;
            }
        });
    }

    @Test
    public void rightClickEditPropertyOpensTheModalWindowOverTheProperties() throws Exception {
        PropertiesWindow window = openPropertiesWindow(propertyA);

        assertTrue(window.isModal());
        JXTable table = find(window, JXTable.class, null);
        assertEquals(1, table.getRowCount());
        assertEquals("va", table.getValueAt(0, 1));
    }

    @Test
    public void windowListsNamesAndValuesInNameOrderBesideTheSidebar() throws Exception {
        // "b" is listed first but the test expects it in row 1, so the table sorts by name. "b"
        // has no executor because it is only displayed.
        PropertiesWindow window = openPropertiesWindow(property("b", "vb", null), propertyA);

        JXTable table = find(window, JXTable.class, null);
        assertEquals(2, table.getColumnCount());
        assertEquals("Name", table.getColumnName(0));
        assertEquals("Value", table.getColumnName(1));
        assertEquals("a", table.getValueAt(0, 0));
        assertEquals("va", table.getValueAt(0, 1));
        assertEquals("b", table.getValueAt(1, 0));
        assertEquals("vb", table.getValueAt(1, 1));
        JLabel sideBar = find(window, JLabel.class, null);
        assertTrue(sideBar.getIcon().getIconWidth() > 0);
        // The table's parent's parent is the container around its viewport, and the sidebar must
        // lie to its left.
        assertTrue(sideBar.getX() < table.getParent().getParent().getX());
    }

    @Test
    public void okSetsTheEditedValueAndCustomizesTheComponentAgain() throws Exception {
        PropertiesWindow window = openPropertiesWindow(propertyA);

        editValue(find(window, JXTable.class, null), 0, "new");
        click(window, "okButton");

        // Checked in three places: the property object itself, the component through
        // ClientPropertyExecutor, and the window having been disposed.
        assertEquals("new", propertyA.getPropertyValue());
        assertEquals("new", component.getClientProperty("a"));
        assertFalse(window.isDisplayable());
    }

    @Test
    public void cancelClosesWithoutChangingPropertiesOrComponent() throws Exception {
        PropertiesWindow window = openPropertiesWindow(propertyA);

        editValue(find(window, JXTable.class, null), 0, "new");
        click(window, "cancelButton");

        assertFalse(window.isDisplayable());
        assertEquals("va", propertyA.getPropertyValue());
        // Still null, since the test only opened the window and cancelled, with no customize call.
        assertNull(component.getClientProperty("a"));
    }

    @Test
    public void restorePutsTheTableBackToThePropertiesValues() throws Exception {
        PropertiesWindow window = openPropertiesWindow(propertyA);
        JXTable table = find(window, JXTable.class, null);

        editValue(table, 0, "new");
        click(window, "restoreButton");

        assertEquals("va", table.getValueAt(0, 1));
        // Restore changes only the table; the property keeps "va", and OK then applies that value.
        assertEquals("va", propertyA.getPropertyValue());
        click(window, "okButton");
        assertEquals("va", component.getClientProperty("a"));
    }

    @Test
    public void customEditorGetsTheWindowAndStoredValueAndWritesItsValueBack() throws Exception {
        propertyA.setEditorComponentClassName(TextFieldEditor.class.getName());
        PropertiesWindow window = openPropertiesWindow(propertyA);
        JXTable table = find(window, JXTable.class, null);

        TextFieldEditor editor = (TextFieldEditor) editValue(table, 0, "new");

        assertSame(window, editor.propertiesWindow);
        // The editor receives the stored "va" before the typed "new" replaces its text, and the
        // table takes its value back from the editor's text.
        assertEquals("va", editor.receivedValue);
        assertEquals("new", table.getValueAt(0, 1));
    }

    @Test
    public void unusableEditorClassesFallBackToTheTextFieldWithTheReasonShown() throws Exception {
        Property unknown = property("1", "v1", null);
        unknown.setEditorComponentClassName("no.such.Editor");
        Property notComponent = property("2", "v2", null);
        notComponent.setEditorComponentClassName("java.lang.Object");
        Property notEditor = property("3", "v3", null);
        notEditor.setEditorComponentClassName("javax.swing.JTextField");
        PropertiesWindow window = openPropertiesWindow(unknown, notComponent, notEditor);
        JXTable table = find(window, JXTable.class, null);
        // The column's default editor component, which the test expects each unusable editor class
        // to fall back to.
        Component textField = ((DefaultCellEditor) table.getColumn(1).getCellEditor()).getComponent();

        // Started only after the window is open, since the messages come when editing begins, one
        // per row.
        MessageDialogCloser closer = new MessageDialogCloser();
        try {
            // Rows 0 to 2 hold properties "1", "2" and "3" in name order, so the messages come in
            // this order: unknown class, not a Component, and a Component that is not a property
            // editor.
            for (int row = 0; row < 3; row++) {
                assertSame(textField, editValue(table, row, "new" + row));
                assertEquals("new" + row, table.getValueAt(row, 1));
            }
        } finally {
            closer.interrupt();
        }
        assertEquals(Arrays.asList(
                "CAN NOT FIND PROPERTY EDITOR COMPONENT CLASS \"no.such.Editor\" FOR PROPERTY \"1\"",
                "CLASS \"java.lang.Object\" IS NOT A SUB-CLASS OF \"java.awt.Component\"",
                "CLASS \"javax.swing.JTextField\" IS NOT A PROPERTY EDITOR COMPONENT CLASS "), closer.messages);
    }

    @Test
    public void valuesShowThroughTheNamedRendererOrAsPlainText() throws Exception {
        propertyA.setRendererComponentClassName(BracketRenderer.class.getName());
        PropertiesWindow window = openPropertiesWindow(propertyA, property("b", "vb", null));
        final JXTable table = find(window, JXTable.class, null);

        // prepareRenderer runs on the event dispatch thread and returns the component that would
        // paint each Value cell.
        Component[] cells = onEdt(new Callable<Component[]>() {
            @Override
            public Component[] call() {
                return new Component[]{table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1),
                        table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1)};
            }
        });

        assertEquals("[va]", ((BracketRenderer) cells[0]).getText());
        assertFalse(cells[1] instanceof BracketRenderer);
        assertEquals("vb", ((JLabel) cells[1]).getText());
    }

    @Test
    public void unusableRendererClassShowsPlainTextAndItsReasonOnlyOnce() throws Exception {
        propertyA.setRendererComponentClassName("no.such.Renderer");
        // Started before the window opens, since the window's first paint already renders the cell
        // and may raise the message.
        MessageDialogCloser closer = new MessageDialogCloser();
        try {
            PropertiesWindow window = openPropertiesWindow(propertyA);
            final JXTable table = find(window, JXTable.class, null);
            // Rendering the same cell three times must still give one message, while each call
            // shows the value as plain text.
            for (int i = 0; i < 3; i++) {
                Component cell = onEdt(new Callable<Component>() {
                    @Override
                    public Component call() {
                        return table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
                    }
                });
                assertEquals("va", ((JLabel) cell).getText());
            }
            // The window's own first paint may show the dialog after these calls return.
            for (int i = 0; i < 500 && closer.messages.isEmpty(); i++) {
                // Up to 500 waits of 20 ms, ending early once a message arrives.
                Thread.sleep(20);
            }
        } finally {
            closer.interrupt();
        }
        assertEquals(Arrays.asList("no.such.Renderer"), closer.messages);
    }
}
