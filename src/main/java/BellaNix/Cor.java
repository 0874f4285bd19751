package BellaNix;

/**
 * Colours of a cell, in the order a click advances them.
 */
public enum Cor {
    CINZA, VERDE, AMARELO, VERMELHO
}
