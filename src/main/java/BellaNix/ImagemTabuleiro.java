/*
 * Holds a snapshot of a match for display: the winner's name, the name of the player to move and a
 * 3×4 grid of cell colours, filled by Tabuleiro.informarEstado.
 */
package BellaNix;

public class ImagemTabuleiro {
    protected String vencedor;
    protected String jogadorDaVez;
    /**
     * Indexed [row][column], with rows 0–2 and columns 0–3; any other index throws.
     */
    protected Cor[][] mapa_tabuleiro = new Cor[3][4];
    
    public void assumirVencedor(String resultado){
        this.vencedor=resultado;
    }
    
    public void assumirJogadorDaVez(String nome){
        this.jogadorDaVez=nome;
    }
    
    public void assumirValor(int x, int y, Cor ponto){
        mapa_tabuleiro[x][y]=ponto;
    }
    
    public String informarVencedor(){
        return this.vencedor;
    }
    
    public String informarJogadorDaVez(){
        return this.jogadorDaVez;
    }
    
    public Cor informarCor(int x,int y){
        return mapa_tabuleiro[x][y];
    }
    
}
