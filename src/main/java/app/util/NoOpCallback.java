package app.util;

/**
 * Implements n3.b_2 and declares no members of its own.
 */
public class NoOpCallback implements n3.b_2 {
}
