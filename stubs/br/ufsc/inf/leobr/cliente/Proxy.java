/*
 * Stand-in for the NetGames client library (no registry serves it): talks over TCP, with Java
 * serialization, to the server stand-in servidor.ServidorNetGames on a fixed port.
 */
package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class Proxy {

    public static final int PORTA = 5150;

    protected OuvidorProxy ouvinte;
    protected Socket socket;
    protected ObjectOutputStream saida;
    /** Names of the current match's players, by position; null outside a match. */
    protected String[] nomes;

    /** A new Proxy on each call, so that two players can live in one JVM (the tests). */
    public static Proxy getInstance() {
        return new Proxy();
    }

    public void addOuvinte(OuvidorProxy ouvinte) {
        this.ouvinte = ouvinte;
    }

    public void conectar(String servidor, String nome) throws NaoPossivelConectarException {
        try {
            socket = new Socket(servidor, PORTA);
            saida = new ObjectOutputStream(socket.getOutputStream());
            enviar(nome);
            // The server sends its stream header once it has registered the name.
            ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
            new Thread(() -> receber(entrada)).start();
        } catch (IOException e) {
            socket = null;
            throw new NaoPossivelConectarException();
        }
    }

    protected void receber(ObjectInputStream entrada) {
        try {
            while (true) {
                Object objeto = entrada.readObject();
                if (objeto instanceof String[]) {
                    nomes = (String[]) objeto;
                } else if (objeto instanceof Integer) {
                    ouvinte.iniciarNovaPartida((Integer) objeto);
                } else {
                    ouvinte.receberJogada((Jogada) objeto);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // The connection is closed.
        }
    }

    public void desconectar() throws NaoConectadoException {
        if (socket == null) {
            throw new NaoConectadoException();
        }
        try {
            socket.close();
        } catch (IOException e) {
            // Closed already.
        }
        socket = null;
        nomes = null;
    }

    public void iniciarPartida(Integer numeroJogadores) {
        enviar(numeroJogadores);
    }

    public void enviaJogada(Jogada jogada) throws NaoJogandoException {
        if (nomes == null) {
            throw new NaoJogandoException();
        }
        enviar(jogada);
    }

    public String obterNomeAdversario(Integer posicao) {
        return nomes[posicao - 1];
    }

    protected void enviar(Object objeto) {
        try {
            saida.writeObject(objeto);
            saida.flush();
        } catch (IOException e) {
            // Lost with the connection; the reader thread ends then.
        }
    }
}
