/*
 * Holds the colour of one board cell, which starts as CINZA until it is replaced.
 */
package BellaNix;

public class Posicao {

    protected Cor peca = Cor.CINZA;

    public Cor getPeca() {
        return peca;
    }

    public void setPeca(Cor peca) {
        this.peca = peca;
    }

}
