package com.ibm.di.connector;

import com.ibm.di.entry.Entry;

/**
** A source of entries; getNextEntry gives null while none is ready.
*/
public interface ConnectorInterface {

    void initialize( Object params ) throws Exception;

    void selectEntries() throws Exception;

    Entry getNextEntry() throws Exception;
}
