package com.ibm.di.connector;

import com.ibm.di.entry.Entry;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
** Returns each line of standard input as an entry with the value line.
*/
public class StdinConnector implements ConnectorInterface {

    private BufferedReader in;

    public void initialize( Object params ) {
        in = new BufferedReader( new InputStreamReader( System.in ) );
    }

    public void selectEntries() { }

    public Entry getNextEntry() throws IOException {
        if ( !in.ready() )
            return null;
        Entry entry = new Entry();
        entry.setAttribute( "line", in.readLine() );
        return entry;
    }
}
