package app.text;

/**
 * Text that can be walked char by char.
 */
public interface TextSequence extends CharSequence {
}
