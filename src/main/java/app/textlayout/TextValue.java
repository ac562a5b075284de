package app.textlayout;

/**
 * A text value; SrgbToLinear.hashCombine mixes its hashCode.
 */
public interface TextValue {
}
