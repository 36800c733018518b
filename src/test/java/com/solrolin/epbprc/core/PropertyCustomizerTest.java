/*
 * Checks that PropertyCustomizer.customize runs each property through the executor it names. When
 * some properties cannot be applied, it still applies the rest, returns false, logs each failure
 * and shows each reason in an error dialog. The second test captures both outputs: dialogs through
 * MessageDialogCloser and log records through a handler on the class's logger. It removes both
 * afterwards so later tests see neither.
 */
package com.solrolin.epbprc.core;

import static com.solrolin.epbprc.SwingTestSupport.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbprc.SwingTestSupport.ClientPropertyExecutor;
import com.solrolin.epbprc.SwingTestSupport.FailingExecutor;
import com.solrolin.epbprc.SwingTestSupport.MessageDialogCloser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.junit.Test;

public class PropertyCustomizerTest {

    private static final String EXECUTOR = ClientPropertyExecutor.class.getName();

    @Test
    public void customizeAppliesEachPropertyThroughItsExecutor() {
        JPanel panel = new JPanel();
        // LinkedHashSet keeps insertion order, so the properties are applied in the order listed.
        boolean success = PropertyCustomizer.getInstance().customize(panel, new LinkedHashSet<Property>(Arrays.asList(
                property("color", "red", EXECUTOR), property("size", "12", EXECUTOR))));

        assertTrue(success);
        assertEquals("red", panel.getClientProperty("color"));
        assertEquals("12", panel.getClientProperty("size"));
    }

    @Test
    public void customizeSkipsAndReportsWhatItCannotApplyButAppliesTheRest() {
        final List<Level> levels = new ArrayList<Level>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                levels.add(record.getLevel());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached to the logger named after PropertyCustomizer's class, so only
        // records logged there reach it.
        Logger logger = Logger.getLogger(PropertyCustomizer.class.getName());
        logger.addHandler(handler);
        MessageDialogCloser closer = new MessageDialogCloser();
        JPanel panel = new JPanel();
        try {
            // There is one property per kind of failure, then a good one last: an executor that
            // throws, a blank class name, an unknown class, and a class that is not an executor.
            // Order matters because the dialog messages are compared as a list.
            boolean success = PropertyCustomizer.getInstance().customize(panel, new LinkedHashSet<Property>(Arrays.asList(
                    property("failing", "1", FailingExecutor.class.getName()),
                    property("blank", "2", " "),
                    property("unknown", "3", "no.such.Executor"),
                    property("other", "4", "java.lang.Object"),
                    property("good", "5", EXECUTOR))));

            assertFalse(success);
            assertEquals("5", panel.getClientProperty("good"));
        } finally {
            closer.interrupt();
            logger.removeHandler(handler);
        }
        // Four messages, one per failing property in set order. The unknown class shows only its
        // name, and the last message ends with a space.
        assertEquals(Arrays.asList(
                "CANNOT APPLY failing",
                "NO PROPERTY EXECUTOR CLASS DEFINED FOR PROPERTY \"blank\"",
                "no.such.Executor",
                "CLASS \"java.lang.Object\" IS NOT AN UI EXECUTOR CLASS "), closer.messages);
        assertEquals(Arrays.asList(EpbGlobalSetting.getLoggingLevel(), EpbGlobalSetting.getLoggingLevel(),
                EpbGlobalSetting.getLoggingLevel(), EpbGlobalSetting.getLoggingLevel()), levels);
    }
}
