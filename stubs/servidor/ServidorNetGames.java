/*
 * Plain stand-in for the NetGames game server (no registry serves it): keeps the connected players
 * by name, starts a two-player match when one asks and another is connected, and relays moves.
 */
package servidor;

import br.ufsc.inf.leobr.cliente.Proxy;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServidorNetGames extends Thread {

    protected static final List<ServidorNetGames> jogadores = new CopyOnWriteArrayList<>();

    protected Socket socket;
    protected ObjectOutputStream saida;
    protected String nome;
    protected ServidorNetGames adversario;

    /** Returns once the port is bound; the players are served on other threads. */
    public static void main(String[] args) throws IOException {
        ServerSocket servidor = new ServerSocket(Proxy.PORTA);
        new Thread(() -> {
            while (true) {
                try {
                    new ServidorNetGames(servidor.accept()).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public ServidorNetGames(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            saida = new ObjectOutputStream(socket.getOutputStream());
            ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
            nome = (String) entrada.readObject();
            synchronized (this) {
                jogadores.add(this);
                saida.flush();
            }
            while (true) {
                Object objeto = entrada.readObject();
                if (objeto instanceof Integer) {
                    iniciarPartida();
                } else if (adversario != null) {
                    adversario.enviar(objeto);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            jogadores.remove(this);
        }
    }

    /** The asker gets position 1, the other player connected last position 2. */
    protected void iniciarPartida() {
        ServidorNetGames outro = null;
        for (ServidorNetGames jogador : jogadores) {
            if (jogador != this) {
                outro = jogador;
            }
        }
        if (outro != null) {
            adversario = outro;
            outro.adversario = this;
            String[] nomes = {nome, outro.nome};
            enviar(nomes);
            outro.enviar(nomes);
            enviar(1);
            outro.enviar(2);
        }
    }

    protected synchronized void enviar(Object objeto) {
        try {
            saida.writeObject(objeto);
            saida.flush();
        } catch (IOException e) {
            jogadores.remove(this);
        }
    }
}
