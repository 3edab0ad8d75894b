package com.ibm.di.entry;

import java.util.HashMap;
import java.util.Map;

/**
** The named values a connector reads, with the properties of their event.
*/
public class Entry {

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> properties = new HashMap<>();

    public void setAttribute( String name, Object value ) { values.put( name, value ); }

    public void setProperty( String name, Object value ) { properties.put( name, value ); }

    public String toString() { return values + " " + properties; }
}
