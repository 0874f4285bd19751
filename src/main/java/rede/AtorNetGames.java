/*
 * Links AtorJogador to the NetGames Proxy in both directions. Requests going out (connect,
 * disconnect, start a match, send a move) are passed to the proxy, and connect and disconnect turn
 * the library's exceptions into false. As the proxy's listener, it receives match starts and moves
 * from the proxy's reader thread and hands them to AtorJogador. It is registered as listener in
 * the constructor, so it is in place before any connection can deliver messages.
 */
package rede;

import BellaNix.Lance;
import Interface.AtorJogador;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

public class AtorNetGames implements OuvidorProxy {

    protected AtorJogador atorJogador;
    protected Proxy proxy;

    public AtorNetGames(AtorJogador atorJogador) {
        this.atorJogador = atorJogador;
        // Each call returns its own Proxy, so each player here has a separate connection.
        proxy = Proxy.getInstance();
        proxy.addOuvinte(this);
    }

    public boolean conectar(String servidor, String nome) {
        try {
            proxy.conectar(servidor, nome);
            return true;
        } catch (NaoPossivelConectarException e) {
            return false;
        }
    }

    public boolean desconectar() {
        try {
            proxy.desconectar();
            return true;
        } catch (NaoConectadoException e) {
            return false;
        }
    }

    public void iniciarPartida() {
        // Asks for a two-player match; the server pairs the asker only if another player is
        // connected, and nothing is returned either way.
        proxy.iniciarPartida(2);
    }

    /**
     * The proxy throws NaoJogandoException when it has not yet received the match's names, that
     * is, outside a match.
     */
    public void enviarJogada(Lance lance) throws NaoJogandoException {
        proxy.enviaJogada(lance);
    }

    /**
     * Names are kept by position 1 and 2, so if position 1 is the user, the opponent is at 2; with
     * {"Ana","Bia"}, user "Ana" gets "Bia" and user "Bia" gets "Ana". This only works after the
     * server has sent the names.
     */
    public String getNomeAdversario(String nomeUsuario) {
        String nome = proxy.obterNomeAdversario(1);
        return nome.equals(nomeUsuario) ? proxy.obterNomeAdversario(2) : nome;
    }

    public void iniciarNovaPartida(Integer posicao) {
        // Runs on the proxy's reader thread, not on Swing's event thread.
        atorJogador.criarNovaPartida(posicao);
    }

    public void receberJogada(Jogada jogada) {
        // Every Jogada received is taken to be a Lance.
        atorJogador.receberJogada((Lance) jogada);
    }

}
