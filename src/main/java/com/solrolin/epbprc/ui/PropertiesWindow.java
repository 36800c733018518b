/*
 * Shows a dialog that lists a set of Property objects as name and value rows, lets the user edit
 * the values, and on OK writes them back and hands the set to PropertyCustomizer together with a
 * target component. Rows come from a name-keyed map in sorted order, and three hidden columns
 * carry each row's key and its editor and renderer class names. Value cells are drawn and edited
 * through two dispatchers that load the named class by reflection and fall back to plain text when
 * the name is blank or the class is unusable. Restore reloads the rows from the properties, and
 * Cancel closes without writing anything.
 */
package com.solrolin.epbprc.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyCustomizer;
import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprc.core.PropertyRendererComponent;

import java.awt.Component;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class PropertiesWindow extends javax.swing.JDialog {
    /**
     * Passed to PropertyCustomizer together with the property set when OK is pressed; the dialog
     * itself never reads it.
     */
    private JComponent editingComponent;
    /**
     * Name-to-property index built once in the constructor. applyProperties and restore find rows'
     * properties through it, so it must hold the same Property objects as the set.
     */
    private HashMap<String, Property> propertyMap;
    /**
     * Kept by reference: OK sets new values on these elements in place before passing the set to
     * the customizer.
     */
    private Set<Property> properties;

    /**
     * initComponents must run first because the table field is null until then. Columns are found
     * by their header identifier. Hiding them through JXTable only removes them from view, so
     * their values stay in the model at indices 2 to 4, where the dispatchers and applyProperties
     * read them.
     */
    public PropertiesWindow(java.awt.Frame parent, boolean modal, JComponent editingComponent, Set<Property> properties) {
        super(parent, modal);
        initComponents();
        this.editingComponent = editingComponent;
        this.properties = properties;
        propertyMap = new HashMap<String, Property>();
        propertyTable.getColumnExt("propertyName").setVisible(false);
        propertyTable.getColumnExt("propertyEditorComponentClassName").setVisible(false);
        propertyTable.getColumnExt("propertyRendererComponentClassName").setVisible(false);
        // Only the Value column gets the dispatchers; the Name column keeps the default text
        // renderer and is not editable.
        propertyTable.getColumnExt("Value").setCellEditor(new PropertyEditorComponentDispatcher());
        propertyTable.getColumnExt("Value").setCellRenderer(new PropertyRendererComponentDispatcher());

        // If two properties share a name, the one iterated last keeps the map entry. Only that one
        // gets a row and has its value written on OK, while the other still reaches the customizer
        // unchanged.
        for (Property property : properties) {
            String propertyName = property.getPropertyName();
            propertyMap.put(propertyName, property);
        }
        loadTable(propertyMap);

    }

    /**
     * Appends one row per name in TreeSet order, which is String natural order, so "Font" (F is
     * 70) comes before "background" (b is 98). Each row holds name, value, the name again as
     * lookup key, editor class and renderer class. It never clears the model, so callers must
     * empty it first, as restore does.
     */
    private void loadTable(HashMap<String, Property> applyingProperties) {
        for (String propertyName : new TreeSet<String>(applyingProperties.keySet())) {
            Property property = applyingProperties.get(propertyName);
            String propertyValue = property.getPropertyValue();
            String propertyEditorComponentClassName = property.getEditorComponentClassName();
            String propertyRendererComponentClassName = property.getRendererComponentClassName();
            ((DefaultTableModel) propertyTable.getModel())
                    .addRow(new String[]{propertyName, propertyValue, propertyName, propertyEditorComponentClassName, propertyRendererComponentClassName});
        }
    }

    /**
     * Each row's Value cell is read as a String, so a custom editor must return a String or null
     * from getEditorComponentValue, or this cast throws ClassCastException.
     */
    private void applyProperties() {
        DefaultTableModel model = (DefaultTableModel) propertyTable.getModel();
        for (int i = 0; i <
                model.getRowCount(); i++) {
            String propertyName = (String) model.getValueAt(i, 2);
            String propertyValue = (String) model.getValueAt(i, 1);
            // Every row was built from a key of propertyMap, so the hidden key column finds the
            // property that row came from.
            Property property = propertyMap.get(propertyName);
            property.setPropertyValue(propertyValue);
        }
        // Runs only after every value has been set, so the customizer sees the complete new state
        // before the dialog is disposed.
        PropertyCustomizer.getInstance().customize(editingComponent, properties);
        dispose();
    }

    /**
     * The Property objects are untouched until OK, so closing here drops every edit made in the
     * table.
     */
    private void cancel() {
        dispose();
    }

    private void restore() {
        // Any edit in progress is dropped, then the rows are loaded again from the properties,
        // whose values change only when OK applies them.
        if (propertyTable.isEditing()) {
            // Cancelling before the rows are cleared keeps the open editor from committing its
            // value into the reloaded rows.
            propertyTable.getCellEditor().cancelCellEditing();
        }
        ((DefaultTableModel) propertyTable.getModel()).setRowCount(0);
        loadTable(propertyMap);
    }

    /**
     * Picks a renderer for each Value cell from the hidden renderer column of the same row, and
     * falls back to the inherited text label when none is usable.
     */
    private class PropertyRendererComponentDispatcher extends DefaultTableCellRenderer {

        /** Renderer class names tried and not yet found usable; their errors are shown only once. */
        private final Set<String> unusableRendererComponentClassNames = new TreeSet<String>();

        public PropertyRendererComponentDispatcher() {
            super();
        }

        //Must be PropertyRendererComponent instance, not Component
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The view row index is used directly on the model. This holds because sorting is
            // turned off in initComponents, so view and model rows line up.
            String propertyName = (String) table.getModel().getValueAt(row, 2);
            String propertyRendererComponentClassName = (String) table.getModel().getValueAt(row, 4);
            // A new renderer instance is created through reflection on every paint of every cell.
            // A class-loading or type error is shown in a message dialog the first time only.
            PropertyRendererComponent propertyRendererComponentInstance = getPropertyRendererInstance(propertyName, propertyRendererComponentClassName);
            if (propertyRendererComponentInstance == null) {
                // Fallback draws the value as plain text with the inherited
                // DefaultTableCellRenderer settings.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
            propertyRendererComponentInstance.setRendererComponentValue(value);
            // getPropertyRendererInstance returns an instance only after it passes the Component
            // check, so this cast holds.
            return (Component) propertyRendererComponentInstance;
        }

        /**
         * Checks run in this order: blank name, already marked, class loading, instantiation,
         * Component type, renderer interface. Each failure returns null and leaves the name
         * marked. For example, a name of "  " trims to length 0, is logged at FINE only, shows no
         * dialog and is never marked.
         */
        private PropertyRendererComponent getPropertyRendererInstance(String propertyName, String propertyRendererComponentClassName) {
            if (propertyRendererComponentClassName == null || propertyRendererComponentClassName.trim().length() == 0) {
                Logger.getLogger(PropertyRendererComponentDispatcher.class.getName()).log(Level.FINE, "NO PROPERTY RENDERER COMPONENT CLASS DEFINED FOR PROPERTY \"" + propertyName + "\"");
                return null;
            }
            // The name stays marked until it gives a renderer, so later paints, including those
            // under the error dialog, fall back to plain text without showing the error again.
            if (!unusableRendererComponentClassNames.add(propertyRendererComponentClassName)) {
                return null;
            }
            Class propertyRendererComponentClass = null;
            try {
                // Needs the fully qualified binary class name, and loads it through the class
                // loader of this class.
                propertyRendererComponentClass = Class.forName(propertyRendererComponentClassName);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(PropertyRendererComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT FIND PROPERTY RENDERER COMPONENT CLASS \"" + propertyRendererComponentClassName + "\" FOR PROPERTY \"" + propertyName + "\"", ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return null;
            }
            Object propertyRendererComponentInstance = null;
            Exception exceptionWhenInstantiating = null;
            try {
                // Needs an accessible no-argument constructor. An abstract class or an interface
                // gives InstantiationException, and a non-public constructor gives
                // IllegalAccessException.
                propertyRendererComponentInstance = propertyRendererComponentClass.newInstance();
            } catch (InstantiationException ex) {
                EpbExceptionMessenger.showExceptionMessage(ex);
                exceptionWhenInstantiating = ex;
            } catch (IllegalAccessException ex) {
                EpbExceptionMessenger.showExceptionMessage(ex);
                exceptionWhenInstantiating = ex;
            } finally {
                // Runs after either catch; the saved exception tells whether one ran, and
                // returning here ends the method before the type checks.
                if (exceptionWhenInstantiating != null) {
                    Logger.getLogger(PropertyRendererComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT INSTANTIATE PROPERTY RENDERER COMPONENT CLASS \"" + propertyRendererComponentClassName + "\" FOR PROPERTY \"" + propertyName + "\"", exceptionWhenInstantiating);
                    EpbExceptionMessenger.showExceptionMessage(new Exception("CAN NOT INSTANTIATE PROPERTY RENDERER COMPONENT CLASS \"" + propertyRendererComponentClassName + "\" FOR PROPERTY \"" + propertyName + "\""));
                    return null;
                }
            }
            try {
                // The cast result is discarded; only the exception matters, because a JTable
                // renderer must be a Component.
                Component.class.cast(propertyRendererComponentInstance);
            } catch (ClassCastException ex) {
                Logger.getLogger(PropertyRendererComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CLASS \"" + propertyRendererComponentClassName + "\" IS NOT A SUB-CLASS OF \"java.awt.Component\"", ex.getMessage());
                EpbExceptionMessenger.showExceptionMessage(ex);
                return null;
            }
            // Only a class that is both a Component and a PropertyRendererComponent is unmarked,
            // so later paints can create it again.
            if (propertyRendererComponentInstance instanceof PropertyRendererComponent) {
                unusableRendererComponentClassNames.remove(propertyRendererComponentClassName);
                return (PropertyRendererComponent) propertyRendererComponentInstance;
            } else {
                Logger.getLogger(PropertyRendererComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CLASS \"" + propertyRendererComponentClassName + "\" IS NOT A PROPERTY RENDERER COMPONENT CLASS");
                EpbExceptionMessenger.showExceptionMessage(new Exception("CLASS \"" + propertyRendererComponentClassName + "\" IS NOT A PROPERTY RENDERER COMPONENT CLASS"));
                return null;
            }
        }
    }

    /**
     * One editor serves the whole Value column. It keeps the instance of the current edit in a
     * field so that getCellEditorValue and stopCellEditing answer for the same editor that
     * getTableCellEditorComponent returned. Unlike the renderer, it does not remember failed class
     * names, so each failing edit attempt shows its errors again.
     */
    private class PropertyEditorComponentDispatcher extends DefaultCellEditor {

        /**
         * Overwritten at the start of every edit, with null for rows without a usable editor, so a
         * custom editor from an earlier row never answers for a plain-text row.
         */
        private PropertyEditorComponent _propertyEditorComponentInstance = null;

        public PropertyEditorComponentDispatcher() {
            // The text field is the delegate for rows without a custom editor; DefaultCellEditor
            // built on a text field starts editing on a double click.
            super(new JTextField());

        }

        //Must be PropertyEditorComponent instance, not Component
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // The value comes from model column 1 rather than from the value argument, and the row
            // index lines up because sorting is off.
            String propertyName = (String) table.getModel().getValueAt(row, 2);
            String propertyValue = (String) table.getModel().getValueAt(row, 1);
            String propertyEditorComponentClassName = (String) table.getModel().getValueAt(row, 3);
            _propertyEditorComponentInstance =
                    getPropertyEditorComponentInstance(propertyName, propertyEditorComponentClassName);
            if (_propertyEditorComponentInstance == null) {
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
            // Each new instance receives this dialog and the row's current value before it is
            // returned to the table.
            _propertyEditorComponentInstance.setPropertiesWindowReference(PropertiesWindow.this);
            _propertyEditorComponentInstance.setEditorComponentValue(propertyValue);
            return (Component) _propertyEditorComponentInstance;
        }

        /**
         * JTable reads this after editing stops and stores it in the Value cell. For example, if a
         * custom editor returns "12", the cell holds "12" and applyProperties later writes "12" to
         * the property.
         */
        @Override
        public Object getCellEditorValue() {
            if (_propertyEditorComponentInstance == null) {
                return super.getCellEditorValue();
            }
            return _propertyEditorComponentInstance.getEditorComponentValue();
        }

        /**
         * A custom editor is never refused here: editingStopped is fired at once and true is
         * returned, so the table reads getCellEditorValue and removes the editor. Plain-text rows
         * use the inherited stop logic.
         */
        @Override
        public boolean stopCellEditing() {
            if (_propertyEditorComponentInstance == null) {
                return super.stopCellEditing();
            }
            fireEditingStopped();
            return true;
        }

        /**
         * Follows the renderer's sequence of checks without the once-only marking. Each failure
         * logs, shows a message dialog and returns null, so the caller falls back to the text
         * field.
         */
        private PropertyEditorComponent getPropertyEditorComponentInstance(String propertyName, String propertyEditorComponentClassName) {
            if (propertyEditorComponentClassName == null || propertyEditorComponentClassName.trim().length() == 0) {
                Logger.getLogger(PropertyEditorComponentDispatcher.class.getName()).log(Level.FINE, "NO PROPERTY EDITOR COMPONENT CLASS DEFINED FOR PROPERTY \"" + propertyName + "\"");
                return null;
            }
            Class propertyEditorComponentClass = null;
            try {
                propertyEditorComponentClass = Class.forName(propertyEditorComponentClassName);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(PropertyEditorComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT FIND PROPERTY EDITOR COMPONENT CLASS \"" + propertyEditorComponentClassName + "\" FOR PROPERTY \"" + propertyName + "\"", ex);
                EpbExceptionMessenger.showExceptionMessage(new Exception("CAN NOT FIND PROPERTY EDITOR COMPONENT CLASS \"" + propertyEditorComponentClassName + "\" FOR PROPERTY \"" + propertyName + "\""));
                return null;
            }

            Object propertyEditorComponentInstance = null;
            Exception exceptionWhenInstantiating = null;
            try {
                // Same constructor rules as for renderers: it needs an accessible no-argument
                // constructor on a concrete class.
                propertyEditorComponentInstance = propertyEditorComponentClass.newInstance();

            } catch (InstantiationException ex) {
                exceptionWhenInstantiating = ex;
            } catch (IllegalAccessException ex) {
                exceptionWhenInstantiating = ex;
            } finally {
                if (exceptionWhenInstantiating != null) {
                    Logger.getLogger(PropertyEditorComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT INSTANTIATE PROPERTY EDITOR COMPONENT FOR CLASS \"" + propertyEditorComponentClassName + "\"", exceptionWhenInstantiating);
                    EpbExceptionMessenger.showExceptionMessage(new Exception("CAN NOT INSTANTIATE PROPERTY EDITOR COMPONENT FOR CLASS \"" + propertyEditorComponentClassName + "\""));
                    return null;
                }
            }
            try {
                Component.class.cast(propertyEditorComponentInstance);
            } catch (ClassCastException ex) {
                Logger.getLogger(PropertyRendererComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CLASS \"" + propertyEditorComponentClassName + "\" IS NOT A SUB-CLASS OF \"java.awt.Component\"", ex.getMessage());
                EpbExceptionMessenger.showExceptionMessage(new Exception("CLASS \"" + propertyEditorComponentClassName + "\" IS NOT A SUB-CLASS OF \"java.awt.Component\""));
                return null;
            }
            // The instance is returned without being kept here; getTableCellEditorComponent stores
            // it in the field for the rest of the edit.
            if (propertyEditorComponentInstance instanceof PropertyEditorComponent) {

                return (PropertyEditorComponent) propertyEditorComponentInstance;

            } else {
                Logger.getLogger(PropertyEditorComponentDispatcher.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CLASS \"" + propertyEditorComponentClassName + "\" IS NOT A PROPERTY EDITOR COMPONENT CLASS ");
                EpbExceptionMessenger.showExceptionMessage(new Exception("CLASS \"" + propertyEditorComponentClassName + "\" IS NOT A PROPERTY EDITOR COMPONENT CLASS "));
                return null;
            }

        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Every widget is created before any is configured, because the focus chain and the layout
        // refer to one another.
        sideBarLabel = new javax.swing.JLabel();
        restoreButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        separator = new javax.swing.JSeparator();
        propertyScrollPane = new javax.swing.JScrollPane();
        propertyTable = new org.jdesktop.swingx.JXTable();

        // The title-bar close button does nothing; the dialog goes away only through OK or Cancel,
        // which both call dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Properties");
        setResizable(false);

        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // fails, so sidebar.png must be packaged at this path.
        sideBarLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbprc/ui/resources/sidebar.png"))); // NOI18N

        restoreButton.setText("Restore");
        restoreButton.setName("restoreButton"); // NOI18N
        // Focus moves from Restore to OK to Cancel, and then into the table.
        restoreButton.setNextFocusableComponent(okButton);
        restoreButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                restoreButtonActionPerformed(evt);
            }
        });

        okButton.setText("OK");
        okButton.setName("okButton"); // NOI18N
        okButton.setNextFocusableComponent(cancelButton);
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.setNextFocusableComponent(propertyTable);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // The header strings are also the column identifiers that getColumnExt looks up in the
        // constructor, so renaming one breaks that lookup.
        propertyTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Name", "Value", "propertyName", "propertyEditorComponentClassName", "propertyRendererComponentClassName"
            }
        ) {
            // Indexed by model column: only Value, at index 1, is editable, and the Name column
            // stays read-only.
            boolean[] canEdit = new boolean [] {
                false, true, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Keeps view rows in model order, which both dispatchers rely on when they read the model
        // with view row indices.
        propertyTable.setSortable(false);
        propertyScrollPane.setViewportView(propertyTable);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The sidebar image and the table sit side by side with the table fixed at 287 pixels
        // wide. The separator spans the full width, and the buttons are right-aligned in the order
        // OK, Cancel, Restore.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(sideBarLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(propertyScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(separator, javax.swing.GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(138, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(restoreButton)
                .addContainerGap())
        );
        // The table's minimum and preferred heights are zero inside a non-resizable group, so the
        // row's height comes from the sidebar image.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(propertyScrollPane, 0, 0, Short.MAX_VALUE)
                    .addComponent(sideBarLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(restoreButton)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap())
        );

        restoreButton.getAccessibleContext().setAccessibleName("restoreButton");
        okButton.getAccessibleContext().setAccessibleName("okButton");
        cancelButton.getAccessibleContext().setAccessibleName("cancelButton");

        // Sizes the dialog to its layout; since resizing is off, this packed size is the final
        // one.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void restoreButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_restoreButtonActionPerformed
        // Reloads the rows from the properties without closing the dialog.
        restore();
    }//GEN-LAST:event_restoreButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Closes the dialog and leaves the properties unchanged.
        cancel();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Writes the values, calls the customizer and closes the dialog, in that order.
        applyProperties();
    }//GEN-LAST:event_okButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton okButton;
    private javax.swing.JScrollPane propertyScrollPane;
    /**
     * A JXTable rather than a JTable, because the constructor hides columns with getColumnExt and
     * initComponents turns off sorting with setSortable.
     */
    private org.jdesktop.swingx.JXTable propertyTable;
    private javax.swing.JButton restoreButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel sideBarLabel;
    // End of variables declaration//GEN-END:variables
}
