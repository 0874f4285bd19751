/*
 * Stand-in for the NetGames client library (no registry serves it): what the Proxy calls back.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

    /** The server started a match; position 1 plays first. */
    void iniciarNovaPartida(Integer posicao);

    void receberJogada(Jogada jogada);
}
