/*
 * Applies sets of Property objects to Swing components, and lets the user open a property editor
 * by right-clicking a component. customize walks the set. For each property, getPropertyExecutor
 * resolves the executor class by reflection, then applyProperty is called on the new instance.
 * Failures are logged at the global logging level and shown through EpbExceptionMessenger instead
 * of being thrown. enableEditingProperties hangs a mouse listener on the component that builds a
 * CustomizationPopupMenu over the same set. One shared, lazily created instance, holding no state,
 * is reached through getInstance.
 */
package com.solrolin.epbprc.core;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbprc.ui.CustomizationPopupMenu;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JComponent;

public final class PropertyCustomizer {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PropertyCustomizer instance = null;

    public static PropertyCustomizer getInstance() {
        if (instance == null)
            instance = new PropertyCustomizer();
        
        return instance;
    }

    /**
     * Private so that callers must go through getInstance.
     */
    private PropertyCustomizer() {
        
    }
    
    /**
     * Applies a series of properties to the specified component.
     * 
     * @param component the component that properties are being applied to.
     * @param properties a set of properties to be applied to the component.
     * @return true if no property failed while being applied, false if applying any property threw an exception.
     */
    public boolean customize(JComponent component, Set<Property> properties) {
        boolean overallSuccess = true;
        for (Property property : properties) {
            PropertyExecutor propertyExecutor = this.getPropertyExecutor(property);
            // Null means the problem was already logged and shown inside getPropertyExecutor; it
            // is skipped and does not count as a failure.
            if (propertyExecutor == null)
                continue;
            
            try {
                propertyExecutor.applyProperty(component, property);
            }
            catch (RuntimeException ex) {
                Logger.getLogger(PropertyCustomizer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "EXCEPTION MET WHEN APPLYING PROPERTY \"" + property.getPropertyName() + "\" FOR COMPONENT \"" + component.getName() + "\"", ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                overallSuccess = false;
            }
        }
        return overallSuccess;
    }
    
    /**
     * Introduces the pop up menu enabling user to edit properties to a component.
     * 
     * @param component the component that popup menu will be in effect for.
     * @param componentParentFrame the frame that holds the component.
     * @param properties the properties that will be edited.
     */
    public void enableEditingProperties(final JComponent component, final Frame componentParentFrame, final Set<Property> properties) {
        // Each call adds another listener, so calling it twice on one component stacks two
        // listeners, and each right click then opens two menus.
        component.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                super.mouseClicked(mouseEvent);
                // BUTTON3 is the right button on a standard mouse; mouseClicked fires after press
                // and release at the same spot.
                boolean mouseRightClicked = (mouseEvent.getButton() == MouseEvent.BUTTON3);
                if (mouseRightClicked) {
                    CustomizationPopupMenu customizationPopupMenu = new CustomizationPopupMenu(component, componentParentFrame, properties);
                    // Coordinates are relative to the event's source component, so the menu
                    // appears where the click happened.
                    customizationPopupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
                }
            }
        });
    }
    
    /**
     * Returns a new executor, or null after logging and showing a message. The null cases are: a
     * blank class name, a class that cannot be found, a class that cannot be instantiated, and a
     * class that does not implement PropertyExecutor. Exceptions thrown inside the executor's
     * constructor are not among those caught here.
     */
    private PropertyExecutor getPropertyExecutor(Property property) {
        String propertyName = property.getPropertyName();
        String propertyExecutorClassName = property.getExecutorClassName();
        // trim makes a whitespace-only name such as "  " count as missing.
        if (propertyExecutorClassName == null || propertyExecutorClassName.trim().length() == 0) {
            Logger.getLogger(PropertyCustomizer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "NO PROPERTY EXECUTOR CLASS DEFINED FOR PROPERTY \"" + propertyName + "\"");
            EpbExceptionMessenger.showExceptionMessage(new Exception("NO PROPERTY EXECUTOR CLASS DEFINED FOR PROPERTY \"" + propertyName + "\""));
            return null;
        }
        
        Class propertyExecutorClass = null;
        Object propertyExecutorInstance = null;
        try {
            propertyExecutorClass = Class.forName(propertyExecutorClassName);
        }
        catch (ClassNotFoundException ex) {
            Logger.getLogger(PropertyCustomizer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT FIND PROPERTY EXECUTOR CLASS \"" + propertyExecutorClassName + "\" FOR PROPERTY \"" + propertyName + "\"", ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
        
        try {
            // Class.newInstance needs an accessible no-argument constructor; abstract classes and
            // interfaces raise InstantiationException.
            propertyExecutorInstance = propertyExecutorClass.newInstance();
        }
        catch (InstantiationException ex) {
            Logger.getLogger(PropertyCustomizer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT INSTANTIATE PROPERTY EXECUTOR FOR CLASS \"" + propertyExecutorClassName + "\"", ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
        catch (IllegalAccessException ex) {
            Logger.getLogger(PropertyCustomizer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CAN NOT INSTANTIATE PROPERTY EXECUTOR FOR CLASS \"" + propertyExecutorClassName + "\"", ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
        
        // The loaded class can be any type, so it is checked against the interface before the
        // cast.
        if (propertyExecutorInstance instanceof PropertyExecutor) {
            return (PropertyExecutor) propertyExecutorInstance;
        }
        else {
            Logger.getLogger(PropertyCustomizer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "CLASS \"" + propertyExecutorClassName + "\" IS NOT AN UI EXECUTOR CLASS ");
            EpbExceptionMessenger.showExceptionMessage(new Exception("CLASS \"" + propertyExecutorClassName + "\" IS NOT AN UI EXECUTOR CLASS "));
            return null;
        }
    }
}
