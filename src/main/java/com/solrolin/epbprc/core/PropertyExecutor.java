/*
 * Contract for classes that apply a Property to a component, instantiated reflectively by
 * PropertyCustomizer.
 */
package com.solrolin.epbprc.core;

import javax.swing.JComponent;

public interface PropertyExecutor {
    void applyProperty(JComponent targetComponent, Property property);
}
