/*
 * An abstract thread base that keeps named parameters, writes log lines and dispatched entries to
 * standard output, and tracks whether its thread should end. Subclasses poll exitRequested, which
 * turns true after close or exitProcess, or once the thread is interrupted.
 */
package com.ibm.di.eventhandler;

import com.ibm.di.entry.Entry;
import java.util.HashMap;
import java.util.Map;

/**
** Plain stand-in for the host server's event handler base; logs to standard output.
*/
public abstract class Switchboard extends Thread {

    private final Map<String, Object> params = new HashMap<>();
    /**
     * Volatile so that a close called from another thread is seen by the running loop.
     */
    private volatile boolean ended;

    public void setParam( String name, Object value ) { params.put( name, value ); }

    public Object getParam( String name ) { return params.get( name ); }

    public Switchboard getParent() { return this; }

    public void logmsg( Object msg ) { System.out.println( msg ); }

    public void threadStarted( Object handler, Object info ) { logmsg( getName() + " started" ); }

    public void threadStopped( Object handler, Object info, Object exc ) { logmsg( getName() + " stopped" ); }

    public void exitProcess( Exception e ) { close(); }

    public void close() { ended = true; }

    public boolean exitRequested() { return ended || isInterrupted(); }

    public void dispatchEvent( Entry entry ) { logmsg( "event " + entry ); }
}
