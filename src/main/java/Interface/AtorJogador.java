/*
 * Connects the user interface, the game board and the network layer. Interface actions call
 * connect, start and click here and get numeric status codes back. Board moves go out through
 * AtorNetGames, and receberJogada and criarNovaPartida update the board and then ask the interface
 * to redraw.
 */
package Interface;

import BellaNix.ImagemTabuleiro;
import BellaNix.Lance;
import BellaNix.Tabuleiro;

import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import rede.AtorNetGames;

public class AtorJogador {

    protected Tabuleiro tabuleiro;
    protected AtorNetGames rede;
    protected InterfaceSemaforo interfa;
    protected String nomeUsuario;

    /**
     * The board gets a back reference so it can read player names and send moves through this
     * class.
     */
    public AtorJogador(InterfaceSemaforo inter) {
        rede = new AtorNetGames(this);
        this.interfa = inter;
        tabuleiro = new Tabuleiro();
        tabuleiro.iniciar();
        tabuleiro.assumirAtorJogador(this);
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public String getNomeAdversario() {
        return rede.getNomeAdversario(nomeUsuario);
    }

    public InterfaceSemaforo informarInterface() {
        return this.interfa;
    }

    protected boolean conectado;

    /**
     * Returns 0 when connected, 1 when already connected and 2 when connecting fails; the user
     * name is taken from the interface even when connecting fails.
     */
    public int conectar() {
        if (!conectado) {
            String servidor = interfa.obterServidor();
            nomeUsuario = interfa.obterIdJogador();
            if (rede.conectar(servidor, nomeUsuario)) {
                conectado = true;
                return 0;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Returns 3 when disconnected, 5 when disconnecting fails and 4 when not connected.
     */
    public int desconectar() {
        if (conectado) {
            if (rede.desconectar()) {
                conectado = false;
                return 3;
            } else {
                return 5;
            }
        } else {
            return 4;
        }
    }

    /**
     * Returns 13 while a match runs, 6 when a match is requested and 7 when not connected.
     */
    public int iniciarPartida() {
        if (tabuleiro.informarEmAndamento()) {
            return 13;
        }
        if (conectado) {
            rede.iniciarPartida();
            return 6;
        }
        return 7;
    }

    /**
     * Returns 6 once a new match is requested, even while one runs; 7 when not connected.
     */
    public int reiniciarPartida() {
        if (conectado) {
            rede.iniciarPartida();
            return 6;
        }
        return 7;
    }

    public void criarNovaPartida(int ordem) {
        tabuleiro.criarPartida(ordem);
        interfa.informarEstado();
    }

    /**
     * Returns 4 when not connected, otherwise the board's click code.
     */
    public int click(int linha, int coluna) {
        if (conectado) {
            return tabuleiro.click(linha, coluna);
        } else {
            return 4;
        }
    }

    /**
     * Turning the exception into false lets Tabuleiro.click restore the cell and report 7.
     */
    public boolean enviarJogada(Lance lance) {
        try {
            rede.enviarJogada(lance);
            return true;
        } catch (NaoJogandoException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void receberJogada(Lance jogada) {
        tabuleiro.atualizaPosicao(jogada);
        interfa.informarEstado();
    }

    public ImagemTabuleiro informarEstado() {
        return tabuleiro.informarEstado();
    }

}
