/*
 * Polls a connector named by the "connector" parameter and dispatches each entry it returns as an
 * event. run reads the parameters, loads and prepares the connector, then loops until exit is
 * requested, sleeping whenever no entry is ready. handleEvent tags each entry with this handler
 * and the connector before dispatching it. main builds a handler from name=value arguments and
 * starts it.
 */
package com.ibm.di.eventhandler;

import com.ibm.di.connector.ConnectorInterface;
import com.ibm.di.entry.Entry;
import com.ibm.di.function.SystemFunctions;
import com.ibm.di.server.ResourceHash;

/**
** Event handler that polls a connector and dispatches every entry it
** returns as an event.
*/
public class ConnectorSwitchboard extends Switchboard {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM \n" +
	"(c) Copyright IBM Corp. 2003, 2006     All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    /**
    * Name of the message resource bundle
    */
    private static final String PROPERTIES_FILE = "connectoreventhandler";

    private ConnectorInterface connector;

    // seconds to wait when the connector has no entry
    private int pollInterval;

    private static ResourceHash sResHash = null;
    static {
	sResHash = new ResourceHash(PROPERTIES_FILE);
    }

    public void run() {

        try {
            threadStarted( this, null );

            // When the parameter is absent, pollInterval stays 0. A non-numeric value makes
            // parseInt throw, which the general catch logs before ending the process.
            if ( getParam("pollInterval") != null )
                pollInterval = Integer.parseInt((String)getParam("pollInterval"));

            if ( getParam("connector") == null )
                throw new Exception(sResHash.getString("EVENTHANDLER.CONNECTOR.MISSING.CONNECTOR"));

            connector = SystemFunctions.loadConnector((String)getParam("connector"));
            // The connector is initialized before selectEntries, so it is ready before
            // getNextEntry reads from it.
            connector.initialize(null);
            connector.selectEntries();

            while (!exitRequested()) {
                Entry entry = connector.getNextEntry();

                // The interval is in seconds and sleep takes milliseconds, so a pollInterval of 5
                // waits 5000 ms.
                if ( entry == null )
                    sleep( pollInterval*1000 );
                else
                    handleEvent( entry );

            }
        } catch( InterruptedException e ) {
            // do nothing when sleep is interrupted
        } catch (Exception e) {
            getParent().logmsg(sResHash.getString("EVENTHANDLER.CONNECTOR.RUN.EXC", e.toString()));
            e.printStackTrace();
            exitProcess(e);
        }

        // Reached after a normal loop exit, an interrupted sleep or a logged exception.
        close();
        threadStopped( this, null, null );
    }

    public void addEventProperties( Entry entry ) throws Exception {

        entry.setProperty( "event.originator", this );
        entry.setProperty( "event.connector", connector );
    }


    public void handleEvent( Entry entry ) {

        try {
            addEventProperties( entry );
            // Failures are caught and logged here, so one bad entry does not end the polling loop.
            dispatchEvent( entry );

        } catch (Exception e) {
            logmsg( e );
            e.printStackTrace();
        }
    }


    /**
    ** Returns the version of the eventhandler.
    **
    ** @return Returns the version number.
    */
    public String getVersion() {
        return "2.1-di6.1.1 1.13 2006/08/22";
    }

    /**
    ** Starts the handler with each name=value argument as a parameter.
    */
    public static void main( String[] args ) {
        ConnectorSwitchboard handler = new ConnectorSwitchboard();
        for ( String arg : args ) {
            // The limit of 2 keeps later '=' signs in the value, so "a=b=c" sets parameter a to
            // "b=c".
            String[] pair = arg.split( "=", 2 );
            handler.setParam( pair[0], pair[1] );
        }
        handler.start();
    }
}
