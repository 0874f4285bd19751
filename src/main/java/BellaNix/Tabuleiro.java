/*
 * Runs the game on a 3×4 grid of Posicao cells for the local player (jogador1) and the opponent
 * (jogador2). A local click advances a cell's colour, checks for three equal colours in a line and
 * sends the move through AtorJogador; a received move is written by atualizaPosicao. iniciar must
 * run before anything touches the grid, and criarPartida must run before moves use the players.
 */
package BellaNix;

import Interface.AtorJogador;

public class Tabuleiro {
    
    /**
     * Indexed [row][column] with 3 rows and 4 columns; every loop and bounds check below assumes
     * this shape.
     */
    protected Posicao[][] posicoes;
    protected Jogador jogador1;
    protected Jogador jogador2;
    protected boolean partidaEmAndamento;
    protected AtorJogador atorJogador;
    
    public Tabuleiro() {
    posicoes = new Posicao[3][4];
  }
    
  public void assumirAtorJogador(AtorJogador atorJogador) {
        this.atorJogador = atorJogador;
  }
    
  public boolean informarEmAndamento() {
        return partidaEmAndamento;
  }
  
  public void iniciar() {
        for (int i = 0; i <3; i++) {
          for (int j = 0; j < 4; j++) {
              posicoes[i][j] = new Posicao();
          }
        }
  }
  
  public void esvaziarPosicoes() {
        // Walks columns outside and rows inside, still covering all 12 cells.
        for (int i = 0; i <4; i++) {
          for (int j = 0; j < 3; j++) {
            posicoes[j][i].setPeca(Cor.CINZA);
          }
        }
        jogador1 = null;
        jogador2 = null;
        partidaEmAndamento = false;
  }
  

//ESTE É UM MÉTODO DE INCIAR UMA PARTIDA
  public void criarPartida(int ordem) {
      System.out.println("BellaNix.Tabuleiro.criarPartida()");
        esvaziarPosicoes();
        jogador1 = new Jogador(atorJogador.getNomeUsuario());
        jogador2 = new Jogador(atorJogador.getNomeAdversario());
        // ordem 1 gives the local user (jogador1) the first turn; any other value gives it to the
        // opponent.
        boolean daVez = false;
        if (ordem == 1) {
          daVez = true;
        }
        jogador1.setDaVez(daVez);
        jogador2.setDaVez(!daVez);

        partidaEmAndamento = true;
  }
    
    //Para atualizar posição.
    public void atualizaPosicao(Lance lance) {
        // Null moves, moves without a colour and cells outside the grid are ignored without
        // changing turn or state.
        if (lance == null || lance.getPecaLance() == null) {
            return;
        }
        int linha = lance.getLinha();
        int coluna = lance.getColuna();
        if (linha < 0 || linha >= posicoes.length
                || coluna < 0 || coluna >= posicoes[linha].length) {
            return;
        }
        posicoes[linha][coluna].setPeca(lance.getPecaLance());
    if (lance.getFimJogo()) {
      partidaEmAndamento = false;
    } else {
      // A received non-final move hands the turn to the local player, jogador1.
      jogador1.setDaVez(true);
      jogador2.setDaVez(false);
    }
  }
  
  public int click(int x, int y) {
    if (partidaEmAndamento) {
      // Codes: 7 no match running (a move that cannot be sent is undone), 8 not the local player's
      // turn, 1 cell already red, 9 move ended the game, 10 move sent.
      if (jogador1.daVez()) {
      // Saved so that a move the network refuses leaves the cell as it was.
      Cor anterior = posicoes[x][y].getPeca();
      Lance lance = tratarClick(x, y);
        if (lance != null) {
          if (!atorJogador.enviarJogada(lance)) {
            posicoes[x][y].setPeca(anterior);
            return 7;
          }
          if (lance.getFimJogo()) {
            partidaEmAndamento = false;
            return 9;
          } else {
            jogador1.setDaVez(false);
            jogador2.setDaVez(true);
            return 10;
          }
        }
        // A null Lance means the cell had no next colour; nothing changed and the turn stays.
        return 1;
      }
      return 8;
    }
    return 7;
  }
    
    private Lance tratarClick(int x, int y) {
    Posicao posicao = posicoes[x][y];
    Cor peca = posicao.getPeca();
    // Each click advances one step, grey → green → yellow → red; a red cell has no next colour.
    if (peca.equals(Cor.CINZA)) {
      posicao.setPeca(Cor.VERDE);
    } else if (peca.equals(Cor.VERDE)) {
      posicao.setPeca(Cor.AMARELO);
    } else if (peca.equals(Cor.AMARELO)) {
      posicao.setPeca(Cor.VERMELHO);
    } else {
      return null;
    }
    boolean fimJogo = verificaFinalJogo(x, y);
    return new Lance(x, y, fimJogo, posicao.getPeca());
  }
    
   /**
    * Ends the game when three equal colours line up through the clicked cell's row, column or
    * diagonal. verificaDiagonal(c) covers (0,c),(1,c+1),(2,c+2) for c 0–1, and
    * verificaDiagonalInversa(c) covers (0,c),(1,c-1),(2,c-2) for c 2–3. Example: (2,1) checks the
    * inverse diagonal from column 3: (0,3),(1,2),(2,1). Cells (1,0) and (1,3) lie on no diagonal.
    */
   private boolean verificaFinalJogo(int linha, int coluna) {
    if (verificaLinha(linha)) {
      return true;
    }
    if (verificaColuna(coluna)) {
      return true;
    }
    if (linha == 0) {
      if (coluna < 2) {
        if (verificaDiagonal(coluna)) {
          return true;
        }
      } else {
        if (verificaDiagonalInversa(coluna)) {
          return true;
        }
      }
    } else if (linha == 1) {
      if (coluna == 1||coluna == 2) {
        if (verificaDiagonal(coluna - 1)) {
          return true;
        }
        if (verificaDiagonalInversa(coluna + 1)) {
          return true;
        }
      }
    } else {
      if (coluna < 2) {
        if (verificaDiagonalInversa(coluna + 2)) {
          return true;
        }
      } else {
        if (verificaDiagonal(coluna - 2)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean verificaLinha(int linha) {
    // Any three in a row of four must include columns 1 and 2, so those must match, and then
    // either column 0 or column 3 must match too; grey never counts as a match.
    Cor cor = posicoes[linha][1].getPeca();
    if (!cor.equals(Cor.CINZA) && verificaCorIgual(cor, linha, 2)) {
      if (verificaCorIgual(cor, linha, 0)) {
        return true;
      } else if (verificaCorIgual(cor, linha, 3)) {
        return true;
      }
    }
    return false;
  }

  private boolean verificaColuna(int coluna) {
    // A column has only three cells, so all three must equal the middle one.
    Cor cor = posicoes[1][coluna].getPeca();
    if (verificaCorIgual(cor, 0, coluna)) {
        if (verificaCorIgual(cor,2, coluna)){
            return true;
        }
    }
    return false;
  }

  private boolean verificaDiagonal(int coluna) {
    Cor cor = posicoes[0][coluna].getPeca();
    if (verificaCorIgual(cor, 1, coluna + 1)) {
      if (verificaCorIgual(cor, 2, coluna + 2)) {
        return true;
      }
    }
    return false;
  }

  private boolean verificaDiagonalInversa(int coluna) {
    Cor cor = posicoes[0][coluna].getPeca();
    if (verificaCorIgual(cor, 1, coluna - 1)) {
      if (verificaCorIgual(cor, 2, coluna - 2)) {
        return true;
      }
    }
    return false;
  }

  private boolean verificaCorIgual(Cor cor, int i, int j) {
    if (cor.equals(posicoes[i][j].getPeca())) {
      return true;
    }
    return false;
  }
  
  public ImagemTabuleiro informarEstado() {
      
      ImagemTabuleiro retorno = new ImagemTabuleiro();
      // Once a match is over, the winner (who moved last) keeps the turn.
      Jogador daVez = jogador1 != null && jogador1.daVez() ? jogador1 : jogador2;
      String nome = daVez == null ? "" : daVez.getNome();
      // While the match runs the name fills jogadorDaVez, and afterwards vencedor; the other field
      // gets an empty string.
      retorno.assumirVencedor(partidaEmAndamento ? "" : nome);
      retorno.assumirJogadorDaVez(partidaEmAndamento ? nome : "");
      for (int x = 0;x<3;x++){
          for (int y = 0;y<4;y++){
              retorno.assumirValor(x, y, posicoes[x][y].getPeca());
          }
          
      }
      return retorno;
   }
    
}
