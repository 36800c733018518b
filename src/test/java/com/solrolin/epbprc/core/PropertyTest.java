/*
 * Checks that two properties are equal, hash alike and collapse to one set entry when userId,
 * appCode, componentId and propertyId match, whatever their names and values, with null userIds
 * matching each other. It then changes one key field at a time and compares in both directions, so
 * a null on either side is covered. It also checks that an object that is not a Property is never
 * equal.
 */
package com.solrolin.epbprc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PropertyTest {

    /**
     * Sets only the four key fields; the name and value stay null.
     */
    private static Property property(String userId, String appCode, String componentId, String propertyId) {
        Property property = new Property();
        property.setUserId(userId);
        property.setAppCode(appCode);
        property.setComponentId(componentId);
        property.setPropertyId(propertyId);
        return property;
    }

    @Test
    public void identityIsTheFourKeyFieldsWithNullsMatchingNulls() {
        Property property = property(null, "app", "component", "property");
        property.setPropertyName("Name");
        property.setPropertyValue("1");
        Property sameKey = property(null, "app", "component", "property");
        sameKey.setPropertyName("Other name");
        sameKey.setPropertyValue("2");

        assertEquals(property, sameKey);
        assertEquals(property.hashCode(), sameKey.hashCode());
        Set<Property> properties = new HashSet<Property>();
        properties.add(property);
        properties.add(sameKey);
        assertEquals(1, properties.size());

        assertFalse(property.equals(property("user", "app", "component", "property")));
        assertFalse(property("user", "app", "component", "property").equals(property));
        assertFalse(property.equals(property(null, "other", "component", "property")));
        assertFalse(property.equals(property(null, "app", "other", "property")));
        assertFalse(property.equals(property(null, "app", "component", "other")));
        assertFalse(property.equals("property"));
    }
}
