/*
 * Contract for a component that displays a property value passed as an untyped Object.
 */
package com.solrolin.epbprc.core;

public interface PropertyRendererComponent {
    void setRendererComponentValue(Object rendererComponentValue);
}
