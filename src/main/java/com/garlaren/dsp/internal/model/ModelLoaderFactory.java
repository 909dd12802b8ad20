package com.garlaren.dsp.internal.model;

/**
 * Handed to each LoaderFactory when it builds its loader.
 */
public interface ModelLoaderFactory {
}
