/*
 * Runs a ConnectorSwitchboard thread with given parameters and checks what it logs. start sends
 * System.out to a buffer before starting the thread, and log joins it, so the whole log is read
 * after the thread has stopped.
 */
package com.ibm.di.eventhandler;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class ConnectorSwitchboardTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private ConnectorSwitchboard start( String... params ) {
        System.setOut( new PrintStream( out, true ) );
        ConnectorSwitchboard handler = new ConnectorSwitchboard();
        // Arguments alternate name and value, so "pollInterval", "1" sets pollInterval to "1".
        for ( int i = 0; i < params.length; i += 2 )
            handler.setParam( params[i], params[i + 1] );
        handler.start();
        return handler;
    }

    private String log( ConnectorSwitchboard handler ) throws Exception {
        handler.join();
        return out.toString();
    }

    @Test(timeout = 5000)
    public void dispatchesEachLine() throws Exception {
        System.setIn( new ByteArrayInputStream( "a\nb\n".getBytes() ) );
        ConnectorSwitchboard handler = start( "connector", "com.ibm.di.connector.StdinConnector", "pollInterval", "1" );
        // Waits until the second line has been dispatched before interrupting; the test timeout
        // bounds this wait.
        while ( !out.toString().contains( "line=b" ) )
            Thread.sleep( 9 );
        handler.interrupt();
        assertTrue( log( handler ).matches( "(?s).* started\n.*line=a.*event.connector=.*Stdin.*line=b.* stopped\n" ) );
    }

    @Test(timeout = 5000)
    public void endsOnBadParameters() throws Exception {
        // Without a connector, or with a non-numeric pollInterval, the thread must end by itself
        // and log the failure, or join would not return.
        assertTrue( log( start() ).contains( "failed: java.lang.Exception: The parameter connector is missing" ) );
        assertTrue( log( start( "pollInterval", "abc" ) ).contains( "failed: java.lang.NumberFormatException" ) );
    }
}
