/*
 * Builds the Swing window of the game: a "Jogo" menu and a 3 by 4 grid of buttons, with a turn or
 * winner label above and a message label below. Every menu item and button forwards to
 * AtorJogador, which answers with an int code that the window turns into a message. After each
 * click, informarEstado repaints every button from the ImagemTabuleiro that AtorJogador returns,
 * and shows whose turn it is or who won. AtorJogador gets this window at construction, so it can
 * call obterServidor and obterIdJogador to ask the user.
 */
package Interface;

import BellaNix.ImagemTabuleiro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.function.IntSupplier;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class InterfaceSemaforo extends JFrame {

    /** Painting of each Cor, in its order: CINZA, VERDE, AMARELO, VERMELHO. */
    protected static final Color[] CORES = {Color.GRAY, Color.GREEN, Color.YELLOW, Color.RED};

    /** Meaning of each result code of the menu's actions; a click reads 1 and 7 otherwise. */
    protected static final String[] MENSAGENS = {"Conectado.", "Já conectado.", "Falha ao conectar.",
        "Desconectado.", "Não conectado.", "Falha ao desconectar.", "Partida pedida.",
        "Não conectado.", "Não é a sua vez.", "Você venceu!", "Lance enviado.", "", "",
        "Partida em andamento."};

    protected AtorJogador atorJogador;
    /**
     * Indexed [row 0..2][column 0..3], matching the GridLayout below, which places buttons row by
     * row in the order the loops add them.
     */
    protected JButton[][] casas = new JButton[3][4];
    protected JLabel estado = new JLabel(" ");
    protected JLabel mensagem = new JLabel(" ");

    public InterfaceSemaforo() {
        super("Semáforo");
        // Must run before the menu items are wired, because each method reference captures the
        // value atorJogador holds at that moment.
        atorJogador = new AtorJogador(this);
        JMenu menu = new JMenu("Jogo");
        adicionarItem(menu, "Conectar", atorJogador::conectar);
        adicionarItem(menu, "Desconectar", atorJogador::desconectar);
        adicionarItem(menu, "Iniciar partida", atorJogador::iniciarPartida);
        adicionarItem(menu, "Reiniciar partida", atorJogador::reiniciarPartida);
        JMenuBar barra = new JMenuBar();
        barra.add(menu);
        setJMenuBar(barra);
        JPanel tabuleiro = new JPanel(new GridLayout(3, 4, 4, 4));
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                // Effectively final copies for the listener lambda, since x and y keep changing in
                // the loop.
                int linha = x;
                int coluna = y;
                casas[x][y] = new JButton();
                // CORES[0] is the painting of CINZA, the colour every Posicao starts with.
                casas[x][y].setBackground(CORES[0]);
                casas[x][y].addActionListener(e -> click(linha, coluna));
                tabuleiro.add(casas[x][y]);
            }
        }
        add(estado, BorderLayout.NORTH);
        add(tabuleiro, BorderLayout.CENTER);
        add(mensagem, BorderLayout.SOUTH);
        setSize(400, 340);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    public static void main(String[] args) {
        new InterfaceSemaforo().setVisible(true);
    }

    /**
     * The int the action returns indexes MENSAGENS, so it must lie in 0..13; for example, conectar
     * returning 2 shows "Falha ao conectar.".
     */
    protected void adicionarItem(JMenu menu, String nome, IntSupplier acao) {
        JMenuItem item = new JMenuItem(nome);
        item.addActionListener(e -> mensagem.setText(MENSAGENS[acao.getAsInt()]));
        menu.add(item);
    }

    /**
     * Codes 1 and 7 get click-specific texts, because those MENSAGENS entries hold the connection
     * texts "Já conectado." and "Não conectado."; other codes, such as 10 → "Lance enviado.", come
     * from the table, and the board is repainted whatever the code.
     */
    protected void click(int linha, int coluna) {
        int codigo = atorJogador.click(linha, coluna);
        if (codigo == 1) {
            mensagem.setText("Casa já vermelha.");
        } else if (codigo == 7) {
            mensagem.setText("Sem partida em andamento.");
        } else {
            mensagem.setText(MENSAGENS[codigo]);
        }
        informarEstado();
    }

    public String obterServidor() {
        // Pre-filled with "localhost"; JOptionPane returns null if the user cancels.
        return JOptionPane.showInputDialog(this, "Servidor:", "localhost");
    }

    public String obterIdJogador() {
        return JOptionPane.showInputDialog(this, "Nome do jogador:");
    }

    public void informarEstado() {
        ImagemTabuleiro imagem = atorJogador.informarEstado();
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                // A Cor's ordinal picks its painting, so the order of the enum and of CORES must
                // stay the same.
                casas[x][y].setBackground(CORES[imagem.informarCor(x, y).ordinal()]);
            }
        }
        String vencedor = imagem.informarVencedor();
        // An empty winner name means nobody has won yet, so the turn is shown instead.
        if (vencedor.isEmpty()) {
            estado.setText("Vez de: " + imagem.informarJogadorDaVez());
        } else {
            estado.setText("Vencedor: " + vencedor);
        }
    }

}
