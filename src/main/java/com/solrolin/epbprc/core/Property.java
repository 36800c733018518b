/*
 * A mutable bean for one configurable property of a UI component. It records who the property
 * belongs to (userId, appCode, componentId), the property's id, name and string value, and the
 * class names used to apply, render and edit it. Identity uses only the four key fields userId,
 * appCode, componentId and propertyId. So equals and hashCode agree, and a Set keeps one entry per
 * key even when value or class names differ. toString prints every field.
 */
package com.solrolin.epbprc.core;

public class Property {
    
    private String userId;
    private String appCode;
    private String componentId;
    private String propertyId;
    private String propertyName;
    /**
     * The value is held as plain text; each executor decides how to read it when applying the
     * property.
     */
    private String propertyValue;
    private String targetComponentClassName;
    /**
     * Fully qualified name that PropertyCustomizer loads with Class.forName; the class needs an
     * accessible no-argument constructor and must implement PropertyExecutor, otherwise the
     * property is reported and skipped.
     */
    private String executorClassName;
    private String rendererComponentClassName;
    private String editorComponentClassName;

    /**
     * @return the editorComponentClassName
     */
    public String getEditorComponentClassName() {
        return editorComponentClassName;
    }

    /**
     * @param editorComponentClassName the editorComponentClassName to set
     */
    public void setEditorComponentClassName(String editorComponentClassName) {
        this.editorComponentClassName = editorComponentClassName;
    }

    /**
     * @return the executorClassName
     */
    public String getExecutorClassName() {
        return executorClassName;
    }

    /**
     * @param executorClassName the executorClassName to set
     */
    public void setExecutorClassName(String executorClassName) {
        this.executorClassName = executorClassName;
    }
    
    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getRendererComponentClassName() {
        return rendererComponentClassName;
    }

    public void setRendererComponentClassName(String rendererComponentClassName) {
        this.rendererComponentClassName = rendererComponentClassName;
    }

    public String getTargetComponentClassName() {
        return targetComponentClassName;
    }

    public void setTargetComponentClassName(String targetComponentClassName) {
        this.targetComponentClassName = targetComponentClassName;
    }
    
    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false instead of failing on the
        // cast.
        if (!(obj instanceof Property))
            return false;
        
        Property other = (Property)obj;
        
        if ((userId == null && other.userId != null) || (userId != null && !userId.equals(other.userId)))
            return false;
        
        if ((appCode == null && other.appCode != null) || (appCode != null && !appCode.equals(other.appCode)))
            return false;
        
        if ((componentId == null && other.componentId != null) || (componentId != null && !componentId.equals(other.componentId)))
            return false;
        
        if ((propertyId == null && other.propertyId != null) || (propertyId != null && !propertyId.equals(other.propertyId)))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal objects always hash alike;
        // a null field adds 0. With all four null the result is 5 * 79^4 = 194750405, since 79^4 =
        // 38950081.
        int hash = 5;
        hash = 79 * hash + (this.appCode != null ? this.appCode.hashCode() : 0);
        hash = 79 * hash + (this.componentId != null ? this.componentId.hashCode() : 0);
        hash = 79 * hash + (this.userId != null ? this.userId.hashCode() : 0);
        hash = 79 * hash + (this.propertyId != null ? this.propertyId.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // 128 is only the starting capacity; the builder grows as the appended values need.
        StringBuilder sb = new StringBuilder(128);
        // Starts with Object's class-name-and-hash text, so two equal properties can still print
        // different prefixes.
        sb.append(super.toString());
        sb.append(" [userId = " + userId);
        // The appCode value is printed under the label appId.
        sb.append(", appId = " + appCode);
        sb.append(", componentId = " + componentId);
        sb.append(", propertyId = " + propertyId);
        sb.append(", propertyName = " + propertyName);
        sb.append(", propertyValue = " + propertyValue);
        sb.append(", targetComponentClassName = " + targetComponentClassName);
        sb.append(", executorClassName = " + executorClassName);
        sb.append(", rendererComponentClassName = " + rendererComponentClassName);
        sb.append(", editorComponentClassName = " + editorComponentClassName + "]");
        return sb.toString();
    }
}
