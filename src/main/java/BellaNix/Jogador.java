/*
 * Holds a player's name, fixed at construction, and a flag telling whether it is that player's
 * turn.
 */
package BellaNix;

public class Jogador {

    protected String nome;
    protected boolean daVez;

    public Jogador(String nome) {
        this.nome = nome;
    }

    public String getNome() {
        return nome;
    }

    public void setDaVez(boolean daVez) {
        this.daVez = daVez;
    }

    public boolean daVez() {
        return daVez;
    }

}
