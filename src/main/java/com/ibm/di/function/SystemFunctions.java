package com.ibm.di.function;

import com.ibm.di.connector.ConnectorInterface;

public class SystemFunctions {

    /**
    ** Creates the connector of the named class.
    */
    public static ConnectorInterface loadConnector( String className ) throws Exception {
        return (ConnectorInterface) Class.forName( className ).getDeclaredConstructor().newInstance();
    }
}
