/*
 * Stand-in for the NetGames client library (no registry serves it): a move sent outside a match.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoJogandoException extends Exception {
}
