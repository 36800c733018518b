package com.solrolin.epbglb;

import java.util.logging.Level;

/**
 * Settings shared by the libraries; here only the level at which errors are logged.
 */
public final class EpbGlobalSetting {

    private EpbGlobalSetting() {
        
    }
    
    /**
     * Always WARNING; the tests expect every record logged for a failed property at exactly this
     * level.
     */
    public static Level getLoggingLevel() {
        return Level.WARNING;
    }
}
