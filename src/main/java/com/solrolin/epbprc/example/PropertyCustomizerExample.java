/*
 * Builds a frame holding one label, gives the label two properties, applies them once and then
 * turns on right-click editing for it. Both properties are applied through LabelPropertyExecutor,
 * which reaches the library only as a class name stored on each property.
 */
package com.solrolin.epbprc.example;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyCustomizer;
import com.solrolin.epbprc.core.PropertyExecutor;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Shows a frame with one label, applies two properties to it and lets a right click edit them.
 */
public class PropertyCustomizerExample {

    /**
     * The example's own executor: "background" takes a colour as #RRGGBB, "toolTip" any text.
     */
    public static class LabelPropertyExecutor implements PropertyExecutor {

        @Override
        public void applyProperty(JComponent targetComponent, Property property) {
            // Any propertyId other than "background" goes to the tool tip branch, so a new
            // property id needs its own branch here. Color.decode throws NumberFormatException for
            // a value it cannot read as a number, such as "red".
            if ("background".equals(property.getPropertyId())) {
                targetComponent.setBackground(Color.decode(property.getPropertyValue()));
            } else {
                targetComponent.setToolTipText(property.getPropertyValue());
            }
        }
    }

    /**
     * Every property made here shares appCode "EXAMPLE" and componentId "label" and leaves userId
     * unset, so only the propertyId tells them apart.
     */
    private static Property createProperty(String propertyId, String propertyName, String propertyValue) {
        Property property = new Property();
        property.setAppCode("EXAMPLE");
        property.setComponentId("label");
        property.setPropertyId(propertyId);
        property.setPropertyName(propertyName);
        property.setPropertyValue(propertyValue);
        property.setExecutorClassName(LabelPropertyExecutor.class.getName());
        return property;
    }

    public static void main(String[] args) {
        // Building the frame inside invokeLater keeps all Swing work on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                JFrame frame = new JFrame("Property Customizer Example");
                JLabel label = new JLabel("Right click to edit my properties", SwingConstants.CENTER);
                // A JLabel is not opaque by default, and without this its background colour would
                // not be painted.
                label.setOpaque(true);
                frame.add(label);

                Set<Property> properties = new HashSet<Property>();
                properties.add(createProperty("background", "Background", "#FFE4B5"));
                properties.add(createProperty("toolTip", "Tool Tip", "A customized label"));
                // customize applies the stored values now. enableEditingProperties adds the
                // right-click editing, and PropertiesWindowTest's cancel case shows it does not
                // apply the values by itself.
                PropertyCustomizer.getInstance().customize(label, properties);
                PropertyCustomizer.getInstance().enableEditingProperties(label, frame, properties);

                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(400, 200);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });
    }
}
