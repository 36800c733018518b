/*
 * A popup menu with a single "Edit Property" item. Choosing the item opens a PropertiesWindow
 * built from the frame, component and property set given to the constructor. A new menu is built
 * on every right click.
 */
package com.solrolin.epbprc.ui;

import com.solrolin.epbprc.core.Property;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CustomizationPopupMenu extends JPopupMenu{
    
    /**
     * Stored on the menu; the action listener itself reads the final constructor parameters it
     * captured.
     */
    private JComponent editingComponent;
    private Frame componentResidingFrame;
    
    public CustomizationPopupMenu(final JComponent editingComponent, final Frame componentResidingFrame, final Set<Property> properties) {
        this.editingComponent = editingComponent;
        this.componentResidingFrame = componentResidingFrame;
        JMenuItem menuItem = new JMenuItem("Edit Property");
        menuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // A new window is created each time the item is chosen.
                PropertiesWindow propertyWindow = new PropertiesWindow(componentResidingFrame, true, editingComponent, properties);
                // Passing null centers the window on the screen rather than over the frame.
                propertyWindow.setLocationRelativeTo(null);
                propertyWindow.setVisible(true);
            }
        });
        add(menuItem);
    }
}
