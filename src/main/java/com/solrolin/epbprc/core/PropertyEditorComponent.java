/*
 * Contract for a widget that edits one property value as text inside a properties dialog.
 */
package com.solrolin.epbprc.core;

import java.awt.Dialog;

public interface PropertyEditorComponent {
    void setPropertiesWindowReference(Dialog propertiesWindow);
    void setEditorComponentValue(String propertyValue);
    String getEditorComponentValue();
}
