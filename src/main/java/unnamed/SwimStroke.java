/*
 * Deprecated set of string constants naming swim stroke types.
 */
package unnamed;

/**
 * Swim stroke type.
 */
@Deprecated
public @interface SwimStroke {
  String BACKSTROKE = "backstroke";
  String BREASTSTROKE = "breaststroke";
  String BUTTERFLY = "butterfly";
  String FREESTYLE = "freestyle";
  String MIXED = "mixed";
  String OTHER = "other";
}
