package app.util;

import callbacks.TokenErrorListener;

/**
 * Implements TokenErrorListener and declares no members of its own.
 */
public class NoOpCallback implements TokenErrorListener {
}
