/*
 * Integration tests that drive AtorJogador instances through their windows against the game server
 * over TCP on localhost. janela supplies fixed answers to the dialogs, and the server is started
 * once for the whole class. Match starts and moves arrive on reader threads, so esperar polls for
 * the expected state. partida gives a running match between two new players, and jogar resets one
 * player's board locally to set up a position. The asserted codes are indices into
 * InterfaceSemaforo.MENSAGENS, such as 6 "Partida pedida.", 9 "Você venceu!" and 10 "Lance
 * enviado.".
 */
package Interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import BellaNix.Cor;
import BellaNix.Lance;
import java.awt.Color;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import servidor.ServidorNetGames;

public class JogoTest {

    /**
     * The failed connect (code 2) must come before the server starts; once started, the server
     * keeps the port for every test.
     */
    @BeforeClass
    public static void iniciarServidor() throws IOException {
        // No server listens yet, so connecting fails.
        assertEquals(2, janela("Ana").atorJogador.conectar());
        ServidorNetGames.main(null);
    }

    /**
     * Each call builds a new window, with its own AtorJogador and Proxy, whose dialogs return
     * fixed answers and never wait for input.
     */
    protected static InterfaceSemaforo janela(String nome) {
        return new InterfaceSemaforo() {
            public String obterServidor() {
                return "localhost";
            }

            public String obterIdJogador() {
                return nome;
            }
        };
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), then asserts once more, so a condition that
     * never holds fails the test.
     */
    protected static void esperar(BooleanSupplier condicao) throws InterruptedException {
        for (int i = 0; i < 100 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condicao.getAsBoolean());
    }

    /** Ana and Bia connected, in a match that Ana asked for (the server pairs her with Bia). */
    protected static AtorJogador[] partida() throws InterruptedException {
        AtorJogador ana = janela("Ana").atorJogador;
        AtorJogador bia = janela("Bia").atorJogador;
        ana.conectar();
        // Bia connects after Ana, and the server pairs the asker with the other player connected
        // last, so Ana's request picks Bia even if players from earlier tests are still connected.
        bia.conectar();
        assertEquals(6, ana.iniciarPartida());
        esperar(() -> ana.tabuleiro.informarEmAndamento() && bia.tabuleiro.informarEmAndamento());
        return new AtorJogador[] {ana, bia};
    }

    /** A new match with the local player first, the opponent's green cells, then a click. */
    protected static int jogar(AtorJogador jogador, int x, int y, int... verdes) {
        // Position 1 plays first, so the local player gets the turn, whatever the match's state
        // was before.
        jogador.criarNovaPartida(1);
        // verdes holds (x, y) pairs; for example, 1, 1, 1, 2 makes cells (1,1) and (1,2) green.
        for (int i = 0; i < verdes.length; i += 2) {
            jogador.receberJogada(new Lance(verdes[i], verdes[i + 1], false, Cor.VERDE));
        }
        return jogador.click(x, y);
    }

    @Test
    public void fimDeJogo() throws InterruptedException {
        AtorJogador ana = partida()[0];
        // Each case completes three greens in a line: row 1 at columns 0..2 and 1..3, column 2,
        // the diagonal (0,0)-(2,2) and the diagonal (0,3)-(2,1), and each is expected to win.
        assertEquals(9, jogar(ana, 1, 0, 1, 1, 1, 2));
        assertEquals(9, jogar(ana, 1, 3, 1, 1, 1, 2));
        assertEquals(9, jogar(ana, 2, 2, 0, 2, 1, 2));
        assertEquals(9, jogar(ana, 2, 2, 0, 0, 1, 1));
        assertEquals(9, jogar(ana, 2, 1, 0, 3, 1, 2));
        // On an empty board a click only sends the move.
        assertEquals(10, jogar(ana, 0, 0));
    }

    @Test
    public void casaVermelhaMantemAVez() throws InterruptedException {
        AtorJogador ana = partida()[0];
        ana.receberJogada(new Lance(0, 0, false, Cor.VERMELHO));
        // Clicking a red cell returns 1, and the next click still succeeds, so the refused click
        // kept Ana's turn.
        assertEquals(1, ana.click(0, 0));
        assertEquals(10, ana.click(0, 1));
    }

    @Test
    public void conexao() {
        AtorJogador ana = janela("Ana").atorJogador;
        // Needs the server already running: 0 connected, then 1 already connected, 3 disconnected,
        // then 4 not connected.
        assertEquals(0, ana.conectar());
        assertEquals(1, ana.conectar());
        assertEquals(3, ana.desconectar());
        assertEquals(4, ana.desconectar());
    }

    @Test
    public void partidaAteVencerEReiniciar() throws InterruptedException {
        // Cris never connected, so asking for a match returns 7.
        assertEquals(7, janela("Cris").atorJogador.iniciarPartida());
        AtorJogador[] jogadores = partida();
        AtorJogador ana = jogadores[0];
        AtorJogador bia = jogadores[1];
        assertEquals(13, ana.iniciarPartida());
        // Ana asked first and holds position 1, so Bia's click returns 8 and Ana's goes through.
        assertEquals(8, bia.click(0, 0));
        assertEquals(10, ana.click(0, 0));
        esperar(() -> bia.informarEstado().informarJogadorDaVez().equals("Bia"));
        assertEquals(Cor.VERDE, bia.informarEstado().informarCor(0, 0));
        assertEquals(10, bia.click(0, 1));
        esperar(() -> ana.informarEstado().informarJogadorDaVez().equals("Ana"));
        // Row 0 now holds Ana's (0,0), Bia's (0,1) and Ana's (0,2), all green, so Ana wins; both
        // players must then see her as the winner.
        assertEquals(9, ana.click(0, 2));
        esperar(() -> !bia.tabuleiro.informarEmAndamento());
        assertEquals("Ana", ana.informarEstado().informarVencedor());
        assertEquals("Ana", bia.informarEstado().informarVencedor());
        // Bia asks this time, so she gets position 1 and the first turn, and both boards go back
        // to grey.
        assertEquals(6, bia.reiniciarPartida());
        esperar(() -> ana.tabuleiro.informarEmAndamento() && bia.tabuleiro.informarEmAndamento());
        assertEquals(Cor.CINZA, ana.informarEstado().informarCor(0, 0));
        assertEquals(Cor.CINZA, bia.informarEstado().informarCor(0, 0));
        assertEquals("Bia", ana.informarEstado().informarJogadorDaVez());
    }

    @Test
    public void cliqueNaJanela() throws InterruptedException {
        InterfaceSemaforo janela = partida()[0].informarInterface();
        // doClick runs the button's listener on the calling thread, so the colour and message can
        // be checked right after.
        janela.casas[1][1].doClick();
        assertEquals(Color.GREEN, janela.casas[1][1].getBackground());
        assertEquals("Lance enviado.", janela.mensagem.getText());
    }
}
