/*
 * Carries one move across the network as a Jogada: the cell's row and column, the colour the cell
 * now has, and whether that move ended the match.
 */
package BellaNix;

import br.ufsc.inf.leobr.cliente.Jogada;

public class Lance implements Jogada {

    protected int linha;
    protected int coluna;
    /**
     * When true, the receiving board stops the match instead of handing the turn back.
     */
    protected boolean fimJogo;
    protected Cor pecaLance;

    public Lance(int x, int y, boolean fimJogo, Cor pecaLance) {
        this.linha =x;
        this.coluna=y;
        this.fimJogo=fimJogo;
        this.pecaLance=pecaLance;
    }

    public int getLinha() {
      return this.linha;
    }

    public int getColuna() {
      return this.coluna;
    }

    public boolean getFimJogo() {
      return this.fimJogo;
    }

    public Cor getPecaLance() {
      return this.pecaLance;
    }
    
}
