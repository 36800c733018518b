package com.solrolin.epbmsg;

import javax.swing.JOptionPane;

/**
 * Tells the user what went wrong, in a modal error message dialog.
 */
public final class EpbExceptionMessenger {

    private EpbExceptionMessenger() {
        
    }
    
    /**
     * Shows only the message text, which is what the tests collect. It blocks the calling thread
     * until the dialog closes.
     */
    public static void showExceptionMessage(Throwable throwable) {
        JOptionPane.showMessageDialog(null, throwable.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
