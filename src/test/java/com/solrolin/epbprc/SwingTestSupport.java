/*
 * Gives the tests executor, editor and renderer classes to name in properties, plus helpers that
 * drive Swing from the test thread. onEdt runs work on the event dispatch thread and waits for its
 * result. waitFor polls every showing window through find until a matching component appears.
 * MessageDialogCloser polls the same way for option panes and disposes each one, so a modal
 * message does not block a test, while recording what it said.
 */
package com.solrolin.epbprc;

import com.solrolin.epbprc.core.Property;
import com.solrolin.epbprc.core.PropertyEditorComponent;
import com.solrolin.epbprc.core.PropertyExecutor;
import com.solrolin.epbprc.core.PropertyRendererComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The caller's executor, editor and renderer classes for the tests, and helpers to reach the
 * windows the library shows.
 */
public class SwingTestSupport {

    /** Puts each property's value on the component as a client property named by its propertyId. */
    public static class ClientPropertyExecutor implements PropertyExecutor {
        @Override
        public void applyProperty(JComponent targetComponent, Property property) {
            targetComponent.putClientProperty(property.getPropertyId(), property.getPropertyValue());
        }
    }

    /**
     * Throws on every call with "CANNOT APPLY " followed by the propertyId, the exact text
     * PropertyCustomizerTest expects to see in the error dialog.
     */
    public static class FailingExecutor implements PropertyExecutor {
        @Override
        public void applyProperty(JComponent targetComponent, Property property) {
            throw new IllegalStateException("CANNOT APPLY " + property.getPropertyId());
        }
    }

    /**
     * Records the window it is given and the last value set on it, so a test can check both; the
     * value read back is whatever text the field holds at that moment.
     */
    public static class TextFieldEditor extends JTextField implements PropertyEditorComponent {
        public Dialog propertiesWindow;
        public String receivedValue;

        @Override
        public void setPropertiesWindowReference(Dialog propertiesWindow) {
            this.propertiesWindow = propertiesWindow;
        }

        @Override
        public void setEditorComponentValue(String propertyValue) {
            receivedValue = propertyValue;
            setText(propertyValue);
        }

        @Override
        public String getEditorComponentValue() {
            return getText();
        }
    }

    public static class BracketRenderer extends JLabel implements PropertyRendererComponent {
        @Override
        public void setRendererComponentValue(Object rendererComponentValue) {
            // For example, a value "va" shows as "[va]", and a null value shows as "[null]"
            // through string concatenation.
            setText("[" + rendererComponentValue + "]");
        }
    }

    /** Closes each message dialog shown while it runs and keeps the messages in order. */
    public static class MessageDialogCloser extends Thread {
        /**
         * Synchronized because this thread adds messages while the test thread reads them.
         */
        public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        private volatile boolean stopped;

        public MessageDialogCloser() {
            // As a daemon it cannot keep the JVM alive if a test fails before interrupting it.
            // Starting in the constructor means polling begins as soon as the object exists.
            setDaemon(true);
            start();
        }

        /** Stops it for good: Window.dispose swallows an interrupt that comes while it waits. */
        @Override
        public void interrupt() {
            stopped = true;
            super.interrupt();
        }

        @Override
        public void run() {
            while (!stopped) {
                for (Window window : Window.getWindows()) {
                    // Only showing windows are searched, so a window disposed on an earlier pass
                    // is not counted again.
                    JOptionPane optionPane = window.isShowing() ? find(window, JOptionPane.class, null) : null;
                    if (optionPane != null) {
                        // String.valueOf turns a null message into "null" instead of failing.
                        messages.add(String.valueOf(optionPane.getMessage()));
                        window.dispose();
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }
    }

    /** A property with componentId "c" whose name is its propertyId. */
    public static Property property(String propertyId, String propertyValue, String executorClassName) {
        // userId and appCode stay null, so properties made here differ only by propertyId among
        // the key fields.
        Property property = new Property();
        property.setComponentId("c");
        property.setPropertyId(propertyId);
        property.setPropertyName(propertyId);
        property.setPropertyValue(propertyValue);
        property.setExecutorClassName(executorClassName);
        return property;
    }

    public static <T> T onEdt(Callable<T> callable) throws Exception {
        // FutureTask runs the callable and carries its result or exception back. get throws
        // ExecutionException if the callable threw, and TimeoutException after ten seconds. Called
        // from the event dispatch thread itself, it would block the queue the task waits in, so it
        // would always time out.
        FutureTask<T> task = new FutureTask<T>(callable);
        SwingUtilities.invokeLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Waits up to ten seconds for a showing component of the type, and of the name unless null. */
    public static <T extends Component> T waitFor(Class<T> type, String name) throws InterruptedException {
        // 500 passes with a 20 ms sleep between them give the ten seconds.
        for (int i = 0; i < 500; i++) {
            for (Window window : Window.getWindows()) {
                T found = window.isShowing() ? find(window, type, name) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("NO " + type.getSimpleName() + " " + name + " SHOWN");
    }

    public static <T extends Component> T find(Component component, Class<T> type, String name) {
        // Checks the component itself before its children, depth first, and returns the first
        // match. A null name matches any name, including a component with none.
        if (type.isInstance(component) && (name == null || name.equals(component.getName()))) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
