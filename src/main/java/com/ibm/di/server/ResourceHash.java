package com.ibm.di.server;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
** The messages of a resource bundle, with their arguments filled in.
*/
public class ResourceHash {

    private final ResourceBundle bundle;

    public ResourceHash( String name ) { bundle = ResourceBundle.getBundle( name ); }

    public String getString( String key, Object... args ) {
        return MessageFormat.format( bundle.getString( key ), args );
    }
}
