/*
 * Binds the server API, JSON request builder and JSON response parser interfaces to their
 * implementations for Guice injection.
 */
package com.talvetor.guahao.server.api;

import com.google.inject.AbstractModule;

public class ServerModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(ServerApi.class).to(ServerApiImpl.class);
        bind(JsonRequestBuilder.class).to(JsonRequestBuilderImpl.class);
        bind(JsonResponseParser.class).to(JsonResponseParserImpl.class);
    }
}
